/*
 * When a socket event names the current user but carries a device token different from this
 * device's push token, calls GlobalApplication.handleDuplicateLogin. A matching token, another
 * user's id or any exception while reading the event does nothing beyond logging.
 */
package kr.co.weltalio.amasia.network;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import kr.co.weltalio.amasia.util.GlobalApplication;

import app.session.UserSession;

class SuspendedListener implements Emitter.Listener {

    final ChatSocketManager manager;

    SuspendedListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        JSONObject json = (JSONObject) args[0];
        try {
            if (json.getString("userId").equals(UserSession.getInstance().user.getUserId())) {
                if (!json.getString("deviceToken").equals(UserSession.getInstance().getPushToken())) {
                    GlobalApplication.handleDuplicateLogin();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
