// Stand-in for the IGAWorks adpopcorn SDK model
// com.igaworks.adpopcorn.cores.model.CampaignHistoryItem: one row of the reward history.
package com.igaworks.adpopcorn.cores.model;

public class CampaignHistoryItem {
    private String title;
    private String date;
    private String reward;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getReward() {
        return reward;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
