/*
 * Runs after the server answers an expiry request for one message. On success, the activity's
 * messageSender sends a "system_expired" signal carrying that message's id. On failure nothing is
 * sent.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class ExpiredMessageCallback extends AMCallback<AMResponse<JsonElement>> {
    final ChatRoomActivity activity;
    final MessageModel message;

    ExpiredMessageCallback(ChatRoomActivity chatRoomActivity, MessageModel messageModel) {
        this.activity = chatRoomActivity;
        this.message = messageModel;
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        this.activity.messageSender.sendSignal("system_expired", this.message.getId());
    }
}
