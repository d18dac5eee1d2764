/*
 * Runs an Android bound service that opens a Socket.IO connection to the chat server when a client
 * binds. The connection is closed on unbindService or onDestroy. The socket sits in a public
 * static field so other code can reach it, and each connect() overwrites that field with a new
 * socket. Listener objects built with this service handle the connect, disconnect, error, timeout
 * and "login" events.
 */
package kr.co.weltalio.amasia.network;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

public class AMSocketService extends Service {
    private static AMSocketService instance = new AMSocketService();

    private final IBinder binder = new SocketBinder();

    public static Socket socket;

    public class SocketBinder extends Binder {
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        disconnect();
        super.unbindService(conn);
    }

    Emitter.Listener connectListener = new SocketConnectLogger(this);
    Emitter.Listener disconnectListener = new SocketDisconnectHandler(this);
    Emitter.Listener connectErrorListener = new SocketConnectErrorLogger(this);
    Emitter.Listener connectTimeoutListener = new SocketConnectTimeoutLogger(this);

    Emitter.Listener loginListener = new LogoutEventHandler(this);

    public void connect() {
        try {
            IO.Options options = new IO.Options();

            // forceNew gives each connect() a fresh connection instead of reusing one cached for
            // the same URL. Reconnection then retries up to 10 times starting at 500 ms, and each
            // attempt times out after 5000 ms.
            options.forceNew = true;

            options.reconnection = true;

            options.reconnectionDelay = 500;

            options.reconnectionAttempts = 10;

            options.timeout = 5000;

            socket = IO.socket(RetrofitService.CHAT_SERVER_URL, options);
            // Handlers are attached before socket.connect() so the first connect or error event is
            // not missed.
            socket.on("connect", connectListener);
            socket.on("disconnect", disconnectListener);
            socket.on("connect_error", connectErrorListener);
            socket.on("connect_timeout", connectTimeoutListener);

            socket.on("login", loginListener);

            socket.connect();

        } catch (URISyntaxException e) {
        // IO.socket threw, so the static field still holds any earlier socket, and disconnect()
        // closes that one.
        e.printStackTrace();
        disconnect();
        }
    }

    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Connecting on bind ties the socket's lifetime to the binding, which unbindService and
        // onDestroy end.
        connect();
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disconnect();
    }
}
