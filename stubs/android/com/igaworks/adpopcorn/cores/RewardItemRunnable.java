// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.RewardItemRunnable:
// fetches the ad id off the calling thread, then hands it to ClientRewardCallback.
package com.igaworks.adpopcorn.cores;

import com.igaworks.adpopcorn.cores.common.AdIdManager;

class RewardItemRunnable implements Runnable {
    final AdPopcornCore core;
    final String rewardKey;

    RewardItemRunnable(AdPopcornCore core, String rewardKey) {
        this.core = core;
        this.rewardKey = rewardKey;
    }

    @Override
    public void run() {
        AdIdManager.getInstance(core.context).requestAdId(core.context, new ClientRewardCallback(this));
    }
}
