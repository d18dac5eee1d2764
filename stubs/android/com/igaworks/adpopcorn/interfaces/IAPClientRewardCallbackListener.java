// Stand-in for the IGAWorks adpopcorn SDK interface com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener.
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.model.APClientRewardItem;

public interface IAPClientRewardCallbackListener {
    void onGetRewardInfo(boolean queryResult, String totalReward, APClientRewardItem[] clientRewardItems);

    void onDidGiveRewardItemResult(boolean result, String resultMessage, int resultCode, String rewardKey);
}
