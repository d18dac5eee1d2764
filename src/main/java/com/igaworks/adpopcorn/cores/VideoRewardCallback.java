/*
 * Completes a video-path reward once the advertising id arrives, passing the runnable's reward key
 * and ptid to sendCompleteReward; a null id sends nothing.
 */
package com.igaworks.adpopcorn.cores;

import com.igaworks.adpopcorn.cores.common.AdIdCallbacks;

class VideoRewardCallback implements AdIdCallbacks.AdIdListener {
    final RewardRequestRunnable runnable;

    VideoRewardCallback(RewardRequestRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAdIdReceived(AdIdCallbacks.AdIdInfo adIdInfo) {
        if (adIdInfo != null) {
            runnable.core.sendCompleteReward(runnable.rewardKey, runnable.key, adIdInfo.getAdId());
        }
    }
}
