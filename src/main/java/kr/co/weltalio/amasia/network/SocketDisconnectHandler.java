/*
 * When AMSocketService's socket disconnects, logs the event, removes the five listeners the
 * service keeps as fields and nulls the shared static socket, so a new socket must be created
 * before further use.
 */
package kr.co.weltalio.amasia.network;

import android.util.Log;

import io.socket.emitter.Emitter;

class SocketDisconnectHandler implements Emitter.Listener {

    final AMSocketService service;

    SocketDisconnectHandler(AMSocketService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        Log.d("socket", " -------------- socket on disconnect ------------");

        // Uses the service's own listener instances, because off() removes only a listener passed
        // as the same object.
        AMSocketService.socket.off("connect", service.connectListener);
        AMSocketService.socket.off("disconnect", service.disconnectListener);
        AMSocketService.socket.off("connect_error", service.connectErrorListener);
        AMSocketService.socket.off("connect_timeout", service.connectTimeoutListener);
        AMSocketService.socket.off("login", service.loginListener);

        AMSocketService.socket = null;
    }
}
