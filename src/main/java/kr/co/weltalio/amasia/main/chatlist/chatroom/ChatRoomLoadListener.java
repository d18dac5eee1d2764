/*
 * Handles the result of a MessageCache load for the chat room. On success it stops the refresh
 * spinner, prepends the channel's cached messages, checks unread messages and dismisses loading.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.util.GlobalApplication;

class ChatRoomLoadListener implements MessageCache.LoadCallback {
    final ChatRoomActivity activity;

    ChatRoomLoadListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    public void onSuccess() {
        this.activity.refreshLayout.setRefreshing(false);
        this.activity.messageAdapter.prependMessages(MessageCache.getInstance().getMessages(this.activity.channelId));
        this.activity.checkUnreadMessages();
        this.activity.dismissLoading();
    }

    public void onFailure() {
        // On failure, the UI is cleaned up and the network error shown only while this activity is
        // the current one.
        if (GlobalApplication.currentActivity == this.activity) {
            this.activity.dismissLoading();
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.messageSender.showNetworkError();
        }
    }
}
