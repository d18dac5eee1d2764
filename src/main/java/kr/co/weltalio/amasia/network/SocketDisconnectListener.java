package kr.co.weltalio.amasia.network;

import c.d.a.b.a_2;

/**
 * Only logs; socket and loggingIn keep their values.
 */
class SocketDisconnectListener implements a_2.a_3 {

    final ChatSocketManager manager;

    SocketDisconnectListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object... args) {
        manager.logError("onDisconnect");
    }
}
