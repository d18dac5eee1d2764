// Stand-in for the IGAWorks adpopcorn SDK model com.igaworks.adpopcorn.cores.model.AdInfo: one
// video ad as parsed from the server. The player reads some fields under other names (key as
// cKey, name as campaign name, desc as campaign description, reward as reward name).
package com.igaworks.adpopcorn.cores.model;

public class AdInfo {
    private boolean result;
    private int resultCode;
    private String resultMsg;
    private String landscapeImageUrl;
    private String iconImageUrl;
    private String name;
    private String desc;
    private String videoUrl;
    private String redirectUrl;
    private double averageRating;
    private String numberOfDownloads;
    private int adType;
    private String clickAction;
    private String auth;
    private String key;
    private boolean autoRedirect;
    private int skipAllowSeconds;
    private String videoImpressionUrl;
    private String moreClickReportUrl;
    private String reward;
    private String rewardCondition;
    private int partiTypeCode;

    public boolean isResult() {
        return result;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getCKey() {
        return key;
    }

    public String getAuth() {
        return auth;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public String getLandscapeImageUrl() {
        return landscapeImageUrl;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getCampaignDescription() {
        return desc;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getCampaignName() {
        return name;
    }

    public String getNumberOfDownloads() {
        return numberOfDownloads;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isAutoRedirect() {
        return autoRedirect;
    }

    public String getRewardName() {
        return reward;
    }

    public int getSkipAllowSeconds() {
        return skipAllowSeconds;
    }

    public String getVideoImpressionUrl() {
        return videoImpressionUrl;
    }

    public String getMoreClickReportUrl() {
        return moreClickReportUrl;
    }

    public int getPartiTypeCode() {
        return partiTypeCode;
    }

    public String getCampaignCondition() {
        return rewardCondition;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setLandscapeImageUrl(String landscapeImageUrl) {
        this.landscapeImageUrl = landscapeImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public void setNumberOfDownloads(String numberOfDownloads) {
        this.numberOfDownloads = numberOfDownloads;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAutoRedirect(boolean autoRedirect) {
        this.autoRedirect = autoRedirect;
    }

    public void setSkipAllowSeconds(int skipAllowSeconds) {
        this.skipAllowSeconds = skipAllowSeconds;
    }

    public void setVideoImpressionUrl(String videoImpressionUrl) {
        this.videoImpressionUrl = videoImpressionUrl;
    }

    public void setMoreClickReportUrl(String moreClickReportUrl) {
        this.moreClickReportUrl = moreClickReportUrl;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setRewardCondition(String rewardCondition) {
        this.rewardCondition = rewardCondition;
    }

    public void setPartiTypeCode(int partiTypeCode) {
        this.partiTypeCode = partiTypeCode;
    }
}
