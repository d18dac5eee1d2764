// Stand-in for the IGAWorks adpopcorn SDK interface com.igaworks.adpopcorn.interfaces.IAPRewardInfoCallbackListener.
package com.igaworks.adpopcorn.interfaces;

public interface IAPRewardInfoCallbackListener {
    void OnEarnableTotalRewardInfo(boolean isSuccess, int totalCount, String totalReward);
}
