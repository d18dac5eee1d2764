/*
 * Checks three ways the app is forced to log out, each ending in the dialog that shows the
 * force-logout text. setUp starts the stub server, registers and signs in a fresh user with this
 * device's push token, stores the id in prefs, and opens an intro screen for the dialog to appear
 * over. The tests then make the token stale with a new server-side login, let a second socket log
 * in as the same user with another device token, or suspend the account before the chat socket
 * connects. tearDown closes the second socket and the chat connection.
 */
package kr.co.weltalio.amasia.network;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.session.UserSession;
import io.socket.client.IO;
import io.socket.client.Socket;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.IntroActivity;
import kr.co.weltalio.amasia.account.LoginActivity;
import kr.co.weltalio.amasia.account.Screens;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 1.13: the app logs out when the server refuses its token (HTTP 456), another device logs in, or the account is suspended. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    /**
     * Set up for each test; other stays null unless the second-device test opens it.
     */
    private BackendServer server;
    private Socket other;
    private String id;
    private String text;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The id takes the nanosecond clock modulo 100000000 as its suffix, so each test gets a
        // fresh user in the shared server state.
        id = "fl" + System.nanoTime() % 100000000;
        server.state.addUser(id, State.sha256("password1"), "F", "Forced");
        // The device token this app reports; the other device logs in with a different one.
        UserSession.getInstance().pushToken = "this-device";
        Backend.signIn(id);
        // The stored id is checked below to be cleared on logout.
        AmasiaPrefs.getInstance().putString("userId", id);
        // the screen the user is on
        Robolectric.buildActivity(IntroActivity.class).setup();
        // The force-logout text is read once; each test uses it to find the dialog.
        text = RuntimeEnvironment.getApplication().getString(R.string.force_logout_text);
    }

    @After
    public void tearDown() {
        if (other != null) {
            other.disconnect();
        }
        Backend.disconnectChat();
        Backend.signOut();
    }

    @Test
    public void refusedTokenShowsTheLogoutNotice() throws Exception {
        server.state.login(id); // the token this app holds is no longer valid
        // Sending device info with the stale token brings the refusal.
        LoginActivity.sendDeviceInfo();
        Backend.await(() -> Screens.dialog(text) != null);
    }

    @Test
    public void loginOnAnotherDeviceLogsOut() throws Exception {
        final ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        // the device check passed and the socket logged in: RabbitMQ is connected only after both
        Backend.await(() -> manager.isConnected() && manager.rabbitConnected);
        // No notice yet: this device passed its check before the other one logs in.
        assertNull("device check passed", Screens.dialog(text));

        other = IO.socket(server.chatUrl(), new IO.Options());
        // The latch holds the test until the second socket connects, for up to 10 seconds, before
        // it emits.
        final CountDownLatch connected = new CountDownLatch(1);
        other.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        other.connect();
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        // The same user id with a different device token.
        other.emit("chatSocketLogin", new JSONObject().put("userId", id).put("deviceToken", "other-device"));
        Backend.await(() -> Screens.dialog(text) != null);

        // Accepting the notice must clear the stored id and the session and start the splash
        // screen.
        Screens.dialog(text).findViewById(R.id.basic_dialog_right_btn).performClick();
        assertNull(AmasiaPrefs.getInstance().getString("userId"));
        assertNull(UserSession.getInstance().user);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void suspensionLogsOut() throws Exception {
        // The account is suspended before the chat socket connects, so the notice comes during the
        // chat login.
        server.state.suspend(id, 3, "Abuse");
        ChatSocketManager.getInstance(RuntimeEnvironment.getApplication()).connect();
        // the chat server tells a suspended account when it logs in
        Backend.await(() -> Screens.dialog(text) != null);
    }
}
