/*
 * Receives the server's reply to a pin update and closes the pin screen with the chosen pin as its
 * result. It reaches the activity, its toast and its pin through the click listener that started
 * the request.
 */
package kr.co.weltalio.amasia.ui;

import android.app.Activity;
import android.content.Intent;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

class ChatPinUpdateCallback extends AMCallback<AMResponse<JsonElement>> {

    final ChatPinClickListener parent;

    ChatPinUpdateCallback(ChatPinClickListener parent, AMActivity activity) {
        super(activity);

        this.parent = parent;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        parent.activity.toast.show();

        Intent intent = new Intent();
        // The pin goes back in the result intent under the key INTENT_PIN, together with
        // RESULT_OK, so the screen that opened this one for a result can read it.
        intent.putExtra("INTENT_PIN", parent.activity.pin);
        parent.activity.setResult(Activity.RESULT_OK, intent);
        parent.activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {

    }

}
