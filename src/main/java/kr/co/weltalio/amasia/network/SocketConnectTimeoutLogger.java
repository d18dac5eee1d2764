package kr.co.weltalio.amasia.network;

import android.util.Log;

import c.d.a.b.a_2;

/**
 * Logs socket "connect_timeout" events for AMSocketService and does nothing else.
 */
class SocketConnectTimeoutLogger implements a_2.a_3 {

    final AMSocketService service;

    SocketConnectTimeoutLogger(AMSocketService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        Log.d("socket", " -------------- socket on connect timeout ------------");
    }
}
