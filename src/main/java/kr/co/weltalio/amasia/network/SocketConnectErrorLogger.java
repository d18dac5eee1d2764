package kr.co.weltalio.amasia.network;

import android.util.Log;

import c.d.a.b.a_2;

/**
 * Logs socket "connect_error" events for AMSocketService and does nothing else.
 */
class SocketConnectErrorLogger implements a_2.a_3 {

    final AMSocketService service;

    SocketConnectErrorLogger(AMSocketService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        Log.d("socket", " -------------- socket on connect error ------------");
    }
}
