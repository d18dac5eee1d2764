package kr.co.weltalio.amasia.network;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.account.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * AMSocketService: nothing in the app binds it, so the test binds it as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class AMSocketServiceTest {
    private ServiceController<AMSocketService> controller;

    @After
    public void tearDown() {
        controller.destroy();
        Backend.signOut();
    }

    @Test
    public void logoutEventEndsTheSessionAndRestartsTheLauncher() throws Exception {
        Backend.signIn("jiho");
        controller = Robolectric.buildService(AMSocketService.class).create().bind();
        Backend.await(() -> AMSocketService.socket.connected());

        // the server's "login" event, as its socket hands it to the listener: logout false changes nothing
        AMSocketService.socket.listeners("login").get(0).call(new JSONObject().put("logout", false));
        assertNotNull(UserSession.getInstance().user);

        AMSocketService.socket.listeners("login").get(0).call(new JSONObject().put("logout", true));
        assertNull(UserSession.getInstance().user);
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // the socket is disconnected, and its disconnect handler lets it go
        Backend.await(() -> AMSocketService.socket == null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
