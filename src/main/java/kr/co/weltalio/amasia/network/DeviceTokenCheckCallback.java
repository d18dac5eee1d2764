/*
 * Handles the server's device-token check after the chat socket connects. On success, it logs in
 * if a user is set, rejoins the stored chat room and starts RabbitMQ if it is not connected.
 * Otherwise it reports a duplicate login.
 */
package kr.co.weltalio.amasia.network;

import kr.co.weltalio.amasia.util.GlobalApplication;

import app.session.UserSession;

import org.json.JSONObject;
import retrofit2.Response;

class DeviceTokenCheckCallback extends AMCallback<AMResponse<JSONObject>> {

    final ConnectListener connectListener;

    DeviceTokenCheckCallback(ConnectListener connectListener) {
        // The no-arg constructor leaves amActivity null, so AMCallback shows no dialog and touches
        // no loading indicator for this call.
        super();
        this.connectListener = connectListener;
    }

    @Override
    public void onResponse(Response<AMResponse<JSONObject>> response) {
        if (response.body().success) {
            if (ChatSocketManager.getExistingInstance() == null) { return; }
            if (UserSession.getInstance().user != null) { connectListener.manager.login(); }
            // The room is rejoined only when all three stored values are set; leaveChatRoom clears
            // them.
            if (connectListener.manager.channelId != null &&
                    connectListener.manager.partnerId != null &&
                    connectListener.manager.defaultPin != -1) {
                connectListener.manager.joinChatRoom(
                        connectListener.manager.channelId,
                        connectListener.manager.partnerId,
                        connectListener.manager.defaultPin,
                        connectListener.manager.secret
                );
            }
            if (!connectListener.manager.rabbitConnected) {
                connectListener.manager.connectRabbitAsync();
            }
        } else {
            // The server rejected the token for this device, which is treated as the account being
            // signed in elsewhere.
            GlobalApplication.handleDuplicateLogin();
        }
    }

    @Override
    public void onFailure(Throwable t) { }
}
