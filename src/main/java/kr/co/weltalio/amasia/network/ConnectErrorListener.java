package kr.co.weltalio.amasia.network;

import c.d.a.b.a_2;

/**
 * Bound to both "connect_error" and "connect_timeout"; clears loggingIn.
 */
class ConnectErrorListener implements a_2.a_3 {

    final ChatSocketManager manager;

    ConnectErrorListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object... args) {
        manager.loggingIn = false;
        manager.logError("onConnectError");
    }
}
