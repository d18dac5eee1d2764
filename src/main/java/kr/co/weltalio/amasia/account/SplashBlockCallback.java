/*
 * One link of the splash load chain: it moves from the block list to the publish list on success
 * and failure alike, so a failed block load does not stall startup.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;

class SplashBlockCallback implements BlockManager.BlockLoadListener {
    final SplashActivity activity;

    SplashBlockCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.loadPublishList();
    }

    @Override
    public void onFailure() {
        activity.loadPublishList();
    }
}
