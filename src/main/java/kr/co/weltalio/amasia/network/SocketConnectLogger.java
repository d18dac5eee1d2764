package kr.co.weltalio.amasia.network;

import android.util.Log;

import c.d.a.b.a_2;

/**
 * Logs socket "connect" events for AMSocketService and does nothing else.
 */
class SocketConnectLogger implements a_2.a_3 {

    final AMSocketService service;

    SocketConnectLogger(AMSocketService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        Log.d("socket", " -------------- socket on connect ------------");
    }
}
