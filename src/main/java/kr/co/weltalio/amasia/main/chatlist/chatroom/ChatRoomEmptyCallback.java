package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import net.tls.EmptyResponse;

import retrofit2.Response;

/**
 * Both outcomes are ignored. It suits requests whose result the chat room does not need.
 */
class ChatRoomEmptyCallback extends AMCallback<AMResponse<EmptyResponse>> {
    final ChatRoomActivity activity;

    ChatRoomEmptyCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<EmptyResponse>> response) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
