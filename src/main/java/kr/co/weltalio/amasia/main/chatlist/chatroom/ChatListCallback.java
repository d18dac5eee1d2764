/*
 * Network callback for a chat room fetch. On a response, it adds the returned ChatListModel to the
 * ChatListManager singleton. It then has the activity load its room settings and lets
 * messageSender decide whether to send a greeting. A failure does nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class ChatListCallback extends AMCallback<AMResponse<ChatListModel>> {

    final ChatRoomActivity activity;

    ChatListCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<ChatListModel>> response) {
        // add to ChatListManager
        ChatListManager chatListManager = ChatListManager.getInstance();
        chatListManager.addChatRoom(response.body().data);
        activity.loadRoomSettings();

        activity.messageSender.sendGreetingIfNeeded();
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
