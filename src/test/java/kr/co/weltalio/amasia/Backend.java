package kr.co.weltalio.amasia;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.HashUtil;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement (REST and chat server) once for the test JVM and points the app's settings at
 * it; waits for answers that arrive on the main looper.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws Exception {
        // Answers to an earlier test's requests may still be landing; they belong to that test's session.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(30);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException lateAnswerOfAnEarlierTest) {
                i--;
            }
        }
        if (server == null) {
            // Image loads aim at the product's and the seed data's image hosts: every connection to a host other
            // than this machine goes to a closed local port instead, so no test reaches out.
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }
                    Proxy.Type type = uri.getScheme().startsWith("http") ? Proxy.Type.HTTP : Proxy.Type.SOCKS;
                    return Collections.singletonList(new Proxy(type, new InetSocketAddress("127.0.0.1", 9)));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            // As on a device, Retrofit hands its answers to the main looper, not to OkHttp's threads; only Retrofit
            // is told it runs on Dalvik (OkHttp's Android platform would stop the socket.io client connecting).
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            new retrofit2.Retrofit.Builder();
            System.setProperty("java.vm.name", vm);
            server = new BackendServer();
            server.start(0);
            server.startChat(0);
            System.setProperty("amasia.apiBaseUrl", server.baseUrl());
            System.setProperty("amasia.chatServerUrl", server.chatUrl());
            System.setProperty("amasia.apiHost", "127.0.0.1");
            System.setProperty("amasia.translateUrl", server.baseUrl() + "language/translate/v2?key=");
        }
        // What Android does at start from the manifest: the content providers that set Firebase and Picasso up.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "kr.co.weltalio.amasia.firebaseinitprovider");
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "kr.co.weltalio.amasia.com.squareup.picasso");
        // A device keeps one cache folder per process; Robolectric gives each test its own, so FileProvider's
        // remembered roots of an earlier test are dropped.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return server;
    }

    /**
     * Fills the session as the splash screen and LoginActivity do: the startup settings, then the user logged in
     * with the seed password "password1".
     */
    public static UserModel signIn(String userId) throws Exception {
        start();
        UserSession.getInstance().startup = RetrofitService.getApi()
                .startupRequest("android", new JsonParams().toRequestBody()).execute().body().data;
        JsonParams params = new JsonParams();
        params.put("userId", userId);
        params.put("password", HashUtil.sha256("password1"));
        params.put("deviceToken", UserSession.getInstance().getPushToken());
        params.put("loginType", "hard");
        UserSession.getInstance().user = RetrofitService.getApi().userLogin(params.toRequestBody()).execute().body().data;
        return UserSession.getInstance().user;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Closes the chat link (socket.io and RabbitMQ) the app opened, if any. */
    public static void disconnectChat() {
        ChatSocketManager manager = ChatSocketManager.getExistingInstance();
        if (manager != null) {
            manager.disconnect();
            manager.closeRabbitAsync();
            manager.clearInstance();
        }
    }

    /**
     * Lets the answers already on the main looper land in this test's session, then empties it (answers still on
     * their way are dropped when the next test starts).
     */
    public static void signOut() {
        shadowOf(Looper.getMainLooper()).idle();
        UserSession.getInstance().reset();
    }
}
