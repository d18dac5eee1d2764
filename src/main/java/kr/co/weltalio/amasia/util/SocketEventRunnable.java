/*
 * Runs after the room has been marked read and decides whether to send the session's pending
 * message for the join event in payload. The event must name the local user, or nothing is sent. A
 * block notice instead goes out as a system message and ends the session at once.
 */
package kr.co.weltalio.amasia.util;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.weltalio.amasia.network.ChatSocketManager;

class SocketEventRunnable implements Runnable{

    final BlockStatusListener listener;
    final JSONObject payload;

    SocketEventRunnable(BlockStatusListener listener, JSONObject payload){
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
        // For a two-party session, a missing userId leaves it null, and the method returns without
        // sending.
        if (!listener.owner.isGroup) {
            String userId = null;
            try {
                userId = payload.getString("userId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (userId == null) return;

            if (!userId.equals(listener.owner.userId)) return;

            // The block notice finishes here: it is sent as a system message, the callback gets
            // onMessage(null), and the listeners are removed with no wait for an echo.
            if (listener.owner.isBlockNotice) {
                ChatSocketManager.getExistingInstance().sendSystemMessage(listener.owner.pendingMessage);
                listener.owner.callback.onMessage(null);
                listener.owner.unregisterListeners();
                return;
            }

        } else {
            // Group sessions also require a channelId in the payload, although only its presence
            // is checked.
            String channelId = null, userId = null;
            try {
                userId = payload.getString("userId");
                channelId = payload.getString("channelId");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (channelId == null || userId == null) return;

            if (!userId.equals(listener.owner.userId)) return;
        }

        // Reached for a two-party session without a block notice, or for a group session; the
        // message may carry isBlocked set by BlockStatusListener.
        ChatSocketManager.getExistingInstance().sendMessage(listener.owner.pendingMessage);
    }
}
