/*
 * Opens the authentication screen from pin management for a user whose bank record on the stub
 * server is accepted. It checks that the bank block is visible, that the bank name, holder and
 * account number come from that record, and that the info line shows the accepted-state text. The
 * change button must then lead to IdentitySubmitActivity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 10.11: the identity/bank authentication status, and the guide to submit new papers. */
@RunWith(RobolectricTestRunner.class)
public class ManagePinAUTActivityTest {
    /**
     * Runs after the test even when an assertion fails.
     */
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void acceptedAccountIsShownAndChangeOpensTheGuide() throws Exception {
        BackendServer server = Backend.start();
        // A pin balance of 0 is enough, since only the bank status matters here.
        String userId = Screens.signInNewUser("F", "KR", 30, 0).get("userId").getAsString();
        // ACCEPT is the status that makes the screen show the bank block checked below.
        server.state.setBank(userId, "Shinhan", "110-123-456789", "Kim Jiwoo", "ACCEPT");
        PinManagementActivity pins = Screens.pinManagement();

        Screens.click(pins, R.id.manage_pin_authentication_layout);
        ManagePinAUTActivity aut = Screens.next(pins, ManagePinAUTActivity.class);
        assertEquals(View.VISIBLE, aut.findViewById(R.id.bank_info_view).getVisibility());
        assertEquals("Shinhan", text(aut, R.id.manage_pin_aut_bank_name));
        assertEquals("Kim Jiwoo", text(aut, R.id.manage_pin_aut_accuont_name));
        assertEquals("110-123-456789", text(aut, R.id.manage_pin_aut_account_number));
        // For an accepted record, info1_textview must carry the manage_pin_aut_info5_2 string.
        assertEquals(aut.getString(R.string.manage_pin_aut_info5_2), text(aut, R.id.info1_textview));

        Screens.click(aut, R.id.manage_pin_aut_change_btn);
        // The change button must start the identity submission screen.
        Screens.next(aut, IdentitySubmitActivity.class);
        // Runs any work still posted on the main looper before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a TextView's text as a plain String so it can be compared with literals.
     */
    private static String text(ManagePinAUTActivity aut, int id) {
        return ((TextView) aut.findViewById(id)).getText().toString();
    }
}
