package kr.co.weltalio.amasia.network;

import android.util.Log;

import c.d.a.b.a_2;

/**
 * Unbinds the same handler instances from AMSocketService.socket and then clears it. The socket
 * must still be set when this runs.
 */
class SocketDisconnectHandler implements a_2.a_3 {

    final AMSocketService service;

    SocketDisconnectHandler(AMSocketService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        Log.d("socket", " -------------- socket on disconnect ------------");

        AMSocketService.socket.a("connect", service.connectListener);
        AMSocketService.socket.a("disconnect", service.disconnectListener);
        AMSocketService.socket.a("connect_error", service.connectErrorListener);
        AMSocketService.socket.a("connect_timeout", service.connectTimeoutListener);
        AMSocketService.socket.a("login", service.loginListener);

        AMSocketService.socket = null;
    }
}
