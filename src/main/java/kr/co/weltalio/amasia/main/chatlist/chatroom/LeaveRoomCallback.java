/*
 * Once a leave-room request gets any response, the room is wiped locally: the adapter's messages
 * are cleared, the end-side drawer closes, and the room is dropped from the chat list and the
 * message cache before channel info is fetched again.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.Gravity;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class LeaveRoomCallback extends AMCallback<AMResponse<JsonElement>> {
    final ChatRoomActivity activity;

    LeaveRoomCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        activity.messageAdapter.clearMessages();
        activity.drawer.closeDrawer(Gravity.END);
        ChatListManager.getInstance().removeChatRoom(activity.channelId);
        // The cached list is emptied in place rather than removed, so hasChannel still reports
        // this id afterwards.
        MessageCache.getInstance().clearChannel(activity.channelId);
        activity.fetchChannelInfo();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
