/*
 * Completes ChatSession's read update: a response runs the deferred send, while a failure abandons
 * the send by clearing the listeners and leaving the room.
 */
package kr.co.weltalio.amasia.util;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import com.google.gson.JsonElement;

import retrofit2.Response;

class MarkReadCallback extends AMCallback<AMResponse<JsonElement>>{

    final ChatSession owner;
    final Runnable onSuccess;

    MarkReadCallback(ChatSession owner, Runnable onSuccess){
        this.owner = owner;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onFailure(Throwable t) {
        // onSuccess is not run here, so the pending message is never sent.
        owner.unregisterListeners();
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        onSuccess.run();
    }
}
