/*
 * Socket.io listener for a connection timeout on AMSocketService's socket; it only writes a debug
 * log line.
 */
package kr.co.weltalio.amasia.network;

import android.util.Log;

import io.socket.emitter.Emitter;

class SocketConnectTimeoutLogger implements Emitter.Listener {

    final AMSocketService service;

    SocketConnectTimeoutLogger(AMSocketService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        Log.d("socket", " -------------- socket on connect timeout ------------");
    }
}
