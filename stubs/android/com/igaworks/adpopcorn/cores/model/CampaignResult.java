// Stand-in for the IGAWorks adpopcorn SDK model com.igaworks.adpopcorn.cores.model.CampaignResult:
// the offer wall list reply.
package com.igaworks.adpopcorn.cores.model;

import java.util.List;

public class CampaignResult {
    private boolean result;
    private int resultCode;
    private int totalPageIndex;
    private long totalRewardQuantity;
    private String rewardCurrency;
    private List<Campaign> campaigns;

    public boolean isResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTotalPageIndex(int totalPageIndex) {
        this.totalPageIndex = totalPageIndex;
    }

    public void setTotalRewardQuantity(long totalRewardQuantity) {
        this.totalRewardQuantity = totalRewardQuantity;
    }

    public void setRewardCurrency(String rewardCurrency) {
        this.rewardCurrency = rewardCurrency;
    }

    public void setCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }
}
