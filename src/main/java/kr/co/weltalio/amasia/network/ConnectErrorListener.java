/*
 * Handles both connect_error and connect_timeout on the chat socket: clears loggingIn and logs at
 * error level.
 */
package kr.co.weltalio.amasia.network;

import io.socket.emitter.Emitter;

class ConnectErrorListener implements Emitter.Listener {

    final ChatSocketManager manager;

    ConnectErrorListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        manager.loggingIn = false;
        manager.logError("onConnectError");
    }
}
