/*
 * Walks a female member's withdrawal. The settings screen opens FemaleUnregisterActivity, which
 * shows her pin balance before leading on to UnregisterActivity. Confirming the withdrawal dialog
 * marks the server's user as withdrawn, and confirming the result dialog restarts the app at
 * SplashActivity with no session user left.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.21: a female member sees her pins, then withdraws; the app starts again from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterActivityTest {
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void femaleWithdrawsAfterSeeingHerPins() throws Exception {
        BackendServer server = Backend.start();
        // The account is given 1200 pins so the balance label can be checked with its grouping:
        // 1200 is shown as "1,200P".
        String userId = Screens.signInNewUser("F", "KR", 30, 1200).get("userId").getAsString();
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_withdrawal);
        FemaleUnregisterActivity female = Screens.next(etc, FemaleUnregisterActivity.class);
        assertEquals("1,200P", ((TextView) female.findViewById(R.id.female_unregister_pin)).getText().toString());
        Screens.click(female, R.id.female_unregister_btn);
        UnregisterActivity unregister = Screens.next(female, UnregisterActivity.class);

        Screens.click(unregister, R.id.unregister_unregister_btn);
        // The withdrawal is sent only after this confirm. The reply is asynchronous, hence the
        // wait for the result text below.
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        String done = unregister.getString(R.string.etc_unregister_dialog_info2);
        Backend.await(() -> Screens.dialogShowing(R.id.basic_dialog_info_text, done) != null);
        assertTrue(server.state.user(userId).get("isWithdraw").getAsBoolean());
        // Confirming the result dialog triggers the restart checked next.
        Screens.clickInDialog(R.id.basic_dialog_right_btn);

        // The restart is read from the application's started activities.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertNull(UserSession.getInstance().user);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
