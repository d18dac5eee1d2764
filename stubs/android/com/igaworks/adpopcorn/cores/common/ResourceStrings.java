// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.ResourceStrings:
// the texts the SDK's dialogs show, in Korean or, for any other device language, English.
package com.igaworks.adpopcorn.cores.common;

import java.util.Locale;

public class ResourceStrings {
    private static ResourceStrings instance;

    public String offerwallTitle;
    public String noOffersMessage;
    public String closeButtonText;
    public String confirmButtonText;
    public String settingsButtonText;
    public String networkErrorToast;
    public String errorTitle;
    public String errorMessage;
    public String emptyResponseTitle;
    public String emptyResponseMessage;
    public String joinFailTitle;
    public String joinFailMessage;
    public String terminatedMessage;
    public String joinButtonText;
    public String permissionTitle;
    public String permissionMessage;
    public String permissionMessageWithSettings;
    public String accountTitle;
    public String accountMessage;
    public String accountButtonText;
    public String participatedLabel;
    public String eventParticipatedLabel;
    public String installLabel;
    public String actionLabel;
    public String videoLabel;
    public String eventLabel;
    public String todayHideText;
    public String topBarTitle;
    public String historyTitle;
    public String historyDescription;
    public String noHistoryText;
    public String emptyMessage;
    public String emptyPlaceholder;
    public String headerDate;
    public String headerTitle;
    public String headerReward;
    public String confirmText;
    public String retryText;
    public String errorPositiveText;
    public String errorNegativeText;

    public static synchronized ResourceStrings getInstance() {
        if (instance == null) {
            instance = new ResourceStrings();
            instance.load();
        }
        return instance;
    }

    // Picks the texts for the current device language.
    public void load() {
        if ("ko".equals(Locale.getDefault().getLanguage())) {
            offerwallTitle = "무료 충전소";
            noOffersMessage = "지금 참여할 수 있는 광고가 없습니다.";
            closeButtonText = "닫기";
            confirmButtonText = "확인";
            settingsButtonText = "설정";
            networkErrorToast = "네트워크 연결이 원활하지 않습니다.";
            errorTitle = "오류";
            errorMessage = "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해 주세요.";
            emptyResponseTitle = "알림";
            emptyResponseMessage = "서버 응답이 없습니다.";
            joinFailTitle = "참여 실패";
            joinFailMessage = "캠페인에 참여할 수 없습니다.";
            terminatedMessage = "종료된 캠페인입니다.";
            joinButtonText = "참여하기";
            permissionTitle = "권한 필요";
            permissionMessage = "광고 참여를 위해 계정 및 저장소 권한이 필요합니다.";
            permissionMessageWithSettings = "광고 참여를 위해 설정에서 계정 및 저장소 권한을 허용해 주세요.";
            accountTitle = "구글 계정";
            accountMessage = "광고 참여를 위해 구글 계정을 선택해 주세요.";
            accountButtonText = "계정 선택";
            participatedLabel = "참여완료";
            eventParticipatedLabel = "응모완료";
            installLabel = "설치형";
            actionLabel = "참여형";
            videoLabel = "동영상";
            eventLabel = "이벤트";
            todayHideText = "오늘 하루 보지 않기";
            topBarTitle = "적립 내역";
            historyTitle = "적립 내역";
            historyDescription = "최근 참여하여 적립된 내역입니다.";
            noHistoryText = "적립 내역이 없습니다.";
            emptyMessage = "적립 내역이 없습니다.";
            emptyPlaceholder = "더 이상 적립 내역이 없습니다.";
            headerDate = "날짜";
            headerTitle = "캠페인";
            headerReward = "적립";
            confirmText = "확인";
            retryText = "다시 시도";
            errorPositiveText = "닫기";
            errorNegativeText = "다시 시도";
        } else {
            offerwallTitle = "Free charging station";
            noOffersMessage = "No offers are available right now.";
            closeButtonText = "Close";
            confirmButtonText = "OK";
            settingsButtonText = "Settings";
            networkErrorToast = "The network connection is unstable.";
            errorTitle = "Error";
            errorMessage = "A temporary error occurred. Please try again later.";
            emptyResponseTitle = "Notice";
            emptyResponseMessage = "The server did not answer.";
            joinFailTitle = "Participation failed";
            joinFailMessage = "You cannot join this campaign.";
            terminatedMessage = "This campaign has ended.";
            joinButtonText = "Join";
            permissionTitle = "Permission needed";
            permissionMessage = "Account and storage permissions are needed to join offers.";
            permissionMessageWithSettings = "Please allow account and storage permissions in Settings to join offers.";
            accountTitle = "Google account";
            accountMessage = "Please choose a Google account to join offers.";
            accountButtonText = "Choose account";
            participatedLabel = "Joined";
            eventParticipatedLabel = "Entered";
            installLabel = "Install";
            actionLabel = "Action";
            videoLabel = "Video";
            eventLabel = "Event";
            todayHideText = "Don't show again today";
            topBarTitle = "Reward history";
            historyTitle = "Reward history";
            historyDescription = "Rewards from offers you joined recently.";
            noHistoryText = "No rewards yet.";
            emptyMessage = "No rewards yet.";
            emptyPlaceholder = "No more rewards.";
            headerDate = "Date";
            headerTitle = "Campaign";
            headerReward = "Reward";
            confirmText = "OK";
            retryText = "Retry";
            errorPositiveText = "Close";
            errorNegativeText = "Retry";
        }
    }
}
