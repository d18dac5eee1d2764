/*
 * Closes the chat room when the server answers, if the flag given at construction says so; the
 * flag is fixed for each instance. Any HTTP response counts, because the body's success flag is
 * not read, while a network failure leaves the screen open.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class FinishOnResponseCallback extends AMCallback<AMResponse<JsonElement>> {

    final ChatRoomActivity activity;
    final boolean finishOnSuccess;

    FinishOnResponseCallback(ChatRoomActivity activity, boolean finishOnSuccess) {
        this.activity = activity;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (finishOnSuccess) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
