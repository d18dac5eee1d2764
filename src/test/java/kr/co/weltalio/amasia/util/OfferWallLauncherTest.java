/*
 * Checks that closing the offer wall makes the app refetch the signed-in user's pin balance. The
 * test seeds a stub-backend user with 10 pins, signs in, and caches the publisher "seoyeon" in
 * GlobalUserPool. It then opens PublishActivity for that publisher and waits for the 30-day price
 * to load. It taps the 30-day option, the confirm button, and the left button of the following
 * dialog, which leaves an OfferWallDialog showing. It raises the balance to 510 on the server
 * only, dismisses the wall, and expects the session user to read 510.
 */
package kr.co.weltalio.amasia.util;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.igaworks.adpopcorn.activity.dialog.OfferWallDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfferWallLauncherTest {

    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void closingTheOfferWallRefreshesThePinBalance() throws Exception {
        BackendServer server = Backend.start();
        // The nanoTime suffix gives each run a user id that earlier tests have not used.
        String user = "wall" + System.nanoTime();
        server.state.addUser(user, State.sha256("password1"), "M", "Wall");
        server.state.setPin(user, 10);
        Backend.signIn(user);
        // Fetches the publisher's info through the app's own API and caches it under the id that
        // PUB_USER passes to the activity below.
        GlobalUserPool.getInstance().put("seoyeon", RetrofitService.getApi()
                .userInfo(UserSession.getInstance().getToken(), "seoyeon").execute().body().data);

        // a "free pins" button: the shortfall dialog of the publisher's subscribe screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra("PUB_USER", "seoyeon");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        // The 30-day price text is filled once the screen's data has loaded; clicking before then
        // would test an empty screen.
        Backend.await(() -> activity.findViewById(R.id.days30textview) != null
                && ((android.widget.TextView) activity.findViewById(R.id.days30textview)).length() > 0);
        activity.findViewById(R.id.days30).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_dialog_right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_dialog_left_btn).performClick();

        Dialog wall = ShadowDialog.getLatestDialog();
        assertTrue(wall instanceof OfferWallDialog && wall.isShowing());
        // pins the offer wall's advertiser credits meanwhile, then the user closes the wall
        server.state.setPin(user, 510);
        wall.dismiss();
        // Polls until the refetch triggered by dismissing the wall has updated the session user.
        Backend.await(() -> UserSession.getInstance().user.getPin() == 510);
        assertEquals(510, UserSession.getInstance().user.getPin());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
