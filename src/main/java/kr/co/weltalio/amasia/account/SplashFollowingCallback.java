/*
 * Last link of the splash load chain: success and failure of the following list both open the main
 * screen.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.main.followinglist.FollowingManager;

class SplashFollowingCallback implements FollowingManager.LoadCallback {
    final SplashActivity activity;

    SplashFollowingCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.openMain();
    }

    @Override
    public void onFailure() {
        activity.openMain();
    }
}
