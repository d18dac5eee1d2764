// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.reward.signer.RewardSignerParams:
// the credentials from the last pending client reward reply, kept for completion requests.
package com.igaworks.adpopcorn.cores.reward.signer;

public class RewardSignerParams {
    private String appKey;
    private String userId;
    private String secretKey;
    private String adId;
    private String rewardKey;
    private String timestamp;

    // The reply gave what a completion request needs to be signed.
    public boolean isValid() {
        return appKey != null && userId != null && secretKey != null;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getRewardKey() {
        return rewardKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setRewardKey(String rewardKey) {
        this.rewardKey = rewardKey;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
