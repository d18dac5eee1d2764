/*
 * One link of the splash load chain: once the chat list has loaded, it starts the following list.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

class SplashChatCallback implements ChatListManager.OnLoadListener {
    final SplashActivity activity;

    SplashChatCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        activity.loadFollowingList();
    }
}
