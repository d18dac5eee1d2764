/*
 * Logs each disconnect of the chat socket at error level. The socket, the stored room and
 * loggingIn stay as they are.
 */
package kr.co.weltalio.amasia.network;

import io.socket.emitter.Emitter;

class SocketDisconnectListener implements Emitter.Listener {

    final ChatSocketManager manager;

    SocketDisconnectListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        manager.logError("onDisconnect");
    }
}
