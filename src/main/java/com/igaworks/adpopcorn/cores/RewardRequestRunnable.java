/*
 * Runs on a background thread to request the advertising id, and hands this runnable's reward key
 * and ptid to VideoRewardCallback, which sends the video reward completion.
 */
package com.igaworks.adpopcorn.cores;

import com.igaworks.adpopcorn.cores.common.AdIdManager;

class RewardRequestRunnable implements Runnable {
    final AdPopcornCore core;
    final String rewardKey;
    final String key;

    RewardRequestRunnable(AdPopcornCore core, String rewardKey, String key) {
        this.core = core;
        this.rewardKey = rewardKey;
        this.key = key;
    }

    @Override
    public void run() {
        AdIdManager manager = AdIdManager.getInstance(core.context);
        manager.requestAdId(core.context, new VideoRewardCallback(this));
    }
}
