/*
 * Moves the login sequence on from the block list load to the publish list load. Failure is routed
 * through onSuccess, so a failed block list load does not stop login.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;

/**
 * Block manager callback
 */
class LoginBlockCallback implements BlockManager.BlockLoadListener {
    final LoginActivity activity;

    LoginBlockCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        onSuccess();
    }

    @Override
    public void onSuccess() {
        activity.loadPublishList();
    }
}
