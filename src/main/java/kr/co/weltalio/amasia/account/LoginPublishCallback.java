/*
 * Moves the login sequence on from the publish list load to the chat list load; a failure takes
 * the same path as success.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.common.publish.SubscribeManager;

/**
 * Publish manager callback
 */
class LoginPublishCallback implements SubscribeManager.SubscribeListListener {
    final LoginActivity activity;

    LoginPublishCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        onSuccess();
    }

    @Override
    public void onSuccess() {
        activity.loadChatList();
    }

}
