/*
 * Completes deleting one message once the server confirms it. It removes the item at the given
 * adapter position, then updates the room's last-message state, and then drops the message from
 * the cache. Despite its name, the channelId field holds the deleted message's id: it is compared
 * with message ids and passed as the message id to removeMessage.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import android.widget.Toast;

import com.google.gson.JsonElement;

import retrofit2.Response;

class MessageSyncCallback extends AMCallback<AMResponse<JsonElement>> {
    final ChatRoomActivity activity;
    final int position;
    final String channelId;

    MessageSyncCallback(ChatRoomActivity activity, int position, String channelId) {
        this.activity = activity;
        this.position = position;
        this.channelId = channelId;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // An unsuccessful body leaves the list and the cache untouched.
        if (!response.body().success) { return; }
        activity.messageAdapter.removeMessage(position);

        MessageModel lastModel = activity.messageAdapter.getLastVisibleMessage();
        if (lastModel != null) {
            // The remaining last visible message becomes the room's last message only when the
            // number parsed from its id is below the deleted id's number. For example, 41 against
            // 42 updates it, and 43 against 42 does not.
            if (activity.parseTrailingId(lastModel.getId()) < activity.parseTrailingId(channelId)) {
                activity.updateLastMessage(lastModel.getId(), false);
                ChatListManager.getInstance().updateLastMessage(lastModel);
            }
        } else {
            // With no visible message left, the last message is reset to "-1" and the room leaves
            // the chat list.
            activity.updateLastMessage("-1", false);
            ChatListManager.getInstance().removeChatRoom(activity.channelId);
        }
        MessageCache.getInstance().removeMessage(activity.channelId, channelId);
    }

    @Override
    public void onFailure(Throwable t) {
        // Only a network failure shows a toast; an unsuccessful body stays silent.
        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}
