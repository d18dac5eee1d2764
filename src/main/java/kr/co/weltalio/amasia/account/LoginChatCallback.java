/*
 * Continues the login sequence once the chat list has loaded by asking the activity to load the
 * following list.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

/**
 * Chat manager load callback
 */
class LoginChatCallback implements ChatListManager.OnLoadListener {
    final LoginActivity activity;

    LoginChatCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        activity.loadFollowingList();
    }
}
