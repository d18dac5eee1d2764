// Stand-in for the IGAWorks adpopcorn SDK model com.igaworks.adpopcorn.cores.model.APClientRewardItem:
// one pending client-side reward.
package com.igaworks.adpopcorn.cores.model;

public class APClientRewardItem {
    private final String campaignKey;
    private final String campaignTitle;
    private final int rewardQuantity;
    private final String cv;
    private final String rtid;

    public APClientRewardItem(String campaignKey, String campaignTitle, int rewardQuantity, String cv, String rtid) {
        this.campaignKey = campaignKey;
        this.campaignTitle = campaignTitle;
        this.rewardQuantity = rewardQuantity;
        this.cv = cv;
        this.rtid = rtid;
    }

    public String getCampaignKey() {
        return campaignKey;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public int getRewardQuantity() {
        return rewardQuantity;
    }

    public String getCV() {
        return cv;
    }

    public String getRTID() {
        return rtid;
    }
}
