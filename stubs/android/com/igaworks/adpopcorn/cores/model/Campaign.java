// Stand-in for the IGAWorks adpopcorn SDK model com.igaworks.adpopcorn.cores.model.Campaign: one
// offer wall campaign as parsed from the server.
package com.igaworks.adpopcorn.cores.model;

public class Campaign {
    private String auth;
    private String description;
    private String iconImageUrl;
    private boolean choiceOffer;
    private String key;
    private String packageName;
    private int participationTypeCode;
    private int badgeTypeCode;
    private boolean overseaOffer;
    private String reward;
    private String title;
    private String feedTitle;
    private boolean specialOffer;
    private String specialOfferImageUrl;
    private String feedMainImageUrl;
    private String rewardCondition;
    private boolean useRedirectUrl;
    private String redirectUrl;
    private long rewardQuantity;
    private String rewardUnit;
    private String feedDescription;
    private String feedDetailImageUrl;
    private String feedParticipationStep;
    private String feedParticipationImageUrl;
    private String feedMustReadDescription;
    private String scheduleTime;
    private int scheduleTypeCode;
    private boolean scheduled;

    public String getKey() {
        return key;
    }

    public String getCKey() {
        return key;
    }

    public String getAuth() {
        return auth;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconImageUrl;
    }

    public String getRewardText() {
        return reward;
    }

    public int getType() {
        return participationTypeCode;
    }

    public int getBadge() {
        return badgeTypeCode;
    }

    public boolean isComingSoon() {
        return scheduled;
    }

    public String getDirectUrl() {
        return redirectUrl;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setChoiceOffer(boolean choiceOffer) {
        this.choiceOffer = choiceOffer;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setParticipationTypeCode(int participationTypeCode) {
        this.participationTypeCode = participationTypeCode;
    }

    public void setBadgeTypeCode(int badgeTypeCode) {
        this.badgeTypeCode = badgeTypeCode;
    }

    public void setOverseaOffer(boolean overseaOffer) {
        this.overseaOffer = overseaOffer;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setSpecialOffer(boolean specialOffer) {
        this.specialOffer = specialOffer;
    }

    public void setSpecialOfferImageUrl(String specialOfferImageUrl) {
        this.specialOfferImageUrl = specialOfferImageUrl;
    }

    public void setFeedMainImageUrl(String feedMainImageUrl) {
        this.feedMainImageUrl = feedMainImageUrl;
    }

    public void setRewardCondition(String rewardCondition) {
        this.rewardCondition = rewardCondition;
    }

    public void setUseRedirectUrl(boolean useRedirectUrl) {
        this.useRedirectUrl = useRedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRewardQuantity(long rewardQuantity) {
        this.rewardQuantity = rewardQuantity;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setFeedDescription(String feedDescription) {
        this.feedDescription = feedDescription;
    }

    public void setFeedDetailImageUrl(String feedDetailImageUrl) {
        this.feedDetailImageUrl = feedDetailImageUrl;
    }

    public void setFeedParticipationStep(String feedParticipationStep) {
        this.feedParticipationStep = feedParticipationStep;
    }

    public void setFeedParticipationImageUrl(String feedParticipationImageUrl) {
        this.feedParticipationImageUrl = feedParticipationImageUrl;
    }

    public void setFeedMustReadDescription(String feedMustReadDescription) {
        this.feedMustReadDescription = feedMustReadDescription;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setScheduleTypeCode(int scheduleTypeCode) {
        this.scheduleTypeCode = scheduleTypeCode;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    // The campaign's own URL is used instead of the server's redirect when it asks for it.
    public boolean hasDirectUrl() {
        return useRedirectUrl && redirectUrl != null && redirectUrl.length() > 0;
    }
}
