/*
 * Handles the chat-room join event for a ChatSession. It reads the two block flags from the event
 * payload and marks the session's pending message as blocked when the flag matching the local
 * user's gender is set. It then asks the session to mark the room read before sending.
 */
package kr.co.weltalio.amasia.util;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.UserSession;

class BlockStatusListener implements Emitter.Listener {

    final ChatSession owner;

    BlockStatusListener(ChatSession owner){
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        // Assumes the first argument is a JSONObject; any other type throws ClassCastException.
        JSONObject payload = (JSONObject) args[0];
        try {
            boolean mIsBlocked = payload.getBoolean("mIsBlocked");
            boolean fIsBlocked = payload.getBoolean("fIsBlocked");

            // A MALE user checks fIsBlocked and any other gender checks mIsBlocked; only a true
            // flag adds isBlocked, and a false one leaves the message unchanged.
            if (UserSession.getInstance().user.getGender() == Gender.MALE) {
                if (fIsBlocked) {
                    owner.pendingMessage.put("isBlocked", true);
                }
            } else {
                if (mIsBlocked) {
                    owner.pendingMessage.put("isBlocked", true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when a flag was missing and parsing threw, so a parse failure does not stop
        // the message from going out.
        owner.markReadThen(new SocketEventRunnable(this, payload));
    }
}
