/*
 * When a socket event's userId equals the current user's id, calls
 * GlobalApplication.handleSuspended. A missing key, a wrong argument type or an absent user is
 * caught and only logged.
 */
package kr.co.weltalio.amasia.network;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import kr.co.weltalio.amasia.util.GlobalApplication;

import app.session.UserSession;

class LoginCheckListener implements Emitter.Listener {

    final ChatSocketManager manager;

    LoginCheckListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        JSONObject json = (JSONObject) args[0];
        try {
            if (json.getString("userId").equals(UserSession.getInstance().user.getUserId())) {
                GlobalApplication.handleSuspended();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
