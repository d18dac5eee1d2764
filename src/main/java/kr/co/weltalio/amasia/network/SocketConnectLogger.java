/*
 * Socket.io listener for a successful connect on AMSocketService's socket; it only writes a debug
 * log line.
 */
package kr.co.weltalio.amasia.network;

import android.util.Log;

import io.socket.emitter.Emitter;

class SocketConnectLogger implements Emitter.Listener {

    final AMSocketService service;

    SocketConnectLogger(AMSocketService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        Log.d("socket", " -------------- socket on connect ------------");
    }
}
