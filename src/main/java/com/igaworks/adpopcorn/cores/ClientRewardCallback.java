/*
 * Receives the advertising id fetched for a client reward and, when it is non-null, sends the
 * completion for the runnable's reward key through sendCompleteClientReward.
 */
package com.igaworks.adpopcorn.cores;

import com.igaworks.adpopcorn.cores.common.AdIdCallbacks;

class ClientRewardCallback implements AdIdCallbacks.AdIdListener {
    final RewardItemRunnable runnable;

    ClientRewardCallback(RewardItemRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAdIdReceived(AdIdCallbacks.AdIdInfo adIdInfo) {
        if (adIdInfo != null) {
            runnable.core.sendCompleteClientReward(runnable.rewardKey, adIdInfo.getAdId());
        }
    }
}
