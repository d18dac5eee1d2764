/*
 * A do-nothing response handler for chat-room requests whose result the caller ignores. Neither
 * the response nor the failure path does anything, and the stored activity is not read here.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class ChatRoomEmptyCallback extends AMCallback<AMResponse<JsonElement>> {
    final ChatRoomActivity activity;

    ChatRoomEmptyCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
