/*
 * After the server replies to a system color change, sends a signal through messageSender:
 * system_color_room for scope "room", system_color_list for any other scope, each carrying the
 * color value.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class SystemColorCallback extends AMCallback<AMResponse<JsonElement>> {
    final String colorValue;
    final ChatRoomActivity activity;
    final String scope;

    SystemColorCallback(ChatRoomActivity chatRoomActivity, String str, String str2) {
        this.activity = chatRoomActivity;
        this.scope = str;
        this.colorValue = str2;
    }

    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (this.scope.equals("room")) {
            this.activity.messageSender.sendSignal("system_color_room", this.colorValue);
        } else {
            this.activity.messageSender.sendSignal("system_color_list", this.colorValue);
        }
    }

    /**
     * Failures are ignored, so no signal is sent.
     */
    public void onFailure(Throwable t) {
    }
}
