/*
 * Shows each popup notice the user has not yet marked as read, each in its own dialog, and then
 * offers the reward event dialog if the reward is not finished. Read state lives in AmasiaPrefs
 * under a per-notice key.
 */
package kr.co.weltalio.amasia.main;

import java.util.List;

import kr.co.weltalio.amasia.model.PopupNoticeModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.RewardManager;
import kr.co.weltalio.amasia.util.dialog.NoticeDialog;
import kr.co.weltalio.amasia.util.dialog.RewardEventDialog;

import retrofit2.Response;

class PopupNoticeCallback extends AMCallback<AMResponse<List<PopupNoticeModel>>>{

      final MainActivity mainActivity;

      PopupNoticeCallback(MainActivity activity){
          this.mainActivity = activity;
      }

      @Override
      public void onFailure(Throwable t) {
          // NoOp
      }

      @Override
      public void onResponse(Response<AMResponse<List<PopupNoticeModel>>> response) {
          // The list is iterated directly, so the reply must carry non-null data.
          List<PopupNoticeModel> popupList = response.body().data;
          for(PopupNoticeModel noticeModel : popupList){
              // A notice with id 12 is looked up under "POPUP_ID12".
              String popupId = "POPUP_ID" + noticeModel.getId();
              boolean isPopupRead = AmasiaPrefs.getInstance().getBoolean(popupId);
              if(isPopupRead){    // 확인했던 공지사항
                  continue;
              }

              new NoticeDialog(mainActivity, noticeModel, new PopupNoticeListener(this)).show();
          }

          //리워즈 이벤트 완료하지 않았을 경우
          RewardManager rewardManager = new RewardManager();
          // This check runs after the notice loop whether or not any notice was shown.
          if(rewardManager.isRewardReadyIncomplete()) {
              new RewardEventDialog(mainActivity).show();
          }
      }
  }
