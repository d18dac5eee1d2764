// Stand-in for the IGAWorks adpopcorn SDK model com.igaworks.adpopcorn.cores.model.PopupAd: one
// popup ad as parsed from the server.
package com.igaworks.adpopcorn.cores.model;

public class PopupAd {
    private String key;
    private String auth;
    private String title;
    private String description;
    private String rewardCondition;
    private String portraitImageUrl;
    private String landscapeImageUrl;
    private String reward;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getReward() {
        return reward;
    }

    public String getPortraitImageUrl() {
        return portraitImageUrl;
    }

    public String getLandscapeImageUrl() {
        return landscapeImageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRewardCondition(String rewardCondition) {
        this.rewardCondition = rewardCondition;
    }

    public void setPortraitImageUrl(String portraitImageUrl) {
        this.portraitImageUrl = portraitImageUrl;
    }

    public void setLandscapeImageUrl(String landscapeImageUrl) {
        this.landscapeImageUrl = landscapeImageUrl;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
