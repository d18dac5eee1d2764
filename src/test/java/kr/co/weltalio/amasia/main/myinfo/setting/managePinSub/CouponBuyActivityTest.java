/*
 * Checks the ways a gift-card purchase does not go through, each against a fresh certified user on
 * the stub backend. certifiedUser signs in a user with a chosen pin balance and marks them
 * certified on the server, so the gift-card row opens CouponBuyActivity. openCoupons waits for
 * that screen's two-item list, and buy taps an item and confirms if a confirm dialog appeared.
 * Refusals are checked by the info dialog's text and by the server balance staying unchanged.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 10.12 refusals: a gift card costs more pins than the user has, or goes over the monthly limit; a dialog left unbought. */
@RunWith(RobolectricTestRunner.class)
public class CouponBuyActivityTest {
    /**
     * Runs after the test even when an assertion fails.
     */
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void refusedWhenPinsAreShort() throws Exception {
        BackendServer server = Backend.start();
        // 3000 pins is too few for the first card, so the app must refuse it.
        String userId = certifiedUser(server, 3000);
        CouponBuyActivity coupons = openCoupons();
        buy(coupons, 0);
        assertNotNull(Screens.dialogShowing(R.id.basic_dialog_info_text, coupons.getString(R.string.coufun_defeciency)));
        // The server balance is unchanged, so nothing was charged.
        assertEquals(3000, server.state.user(userId).get("pin").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedOverTheMonthlyLimitSpentBefore() throws Exception {
        BackendServer server = Backend.start();
        // 50000 pins is enough to buy the second card once; the repeat is refused for the monthly
        // limit, not for the balance.
        String userId = certifiedUser(server, 50000);
        buy(openCoupons(), 1);
        // The first purchase completes asynchronously; the balance is read only after the server
        // shows it lowered.
        Backend.await(() -> server.state.user(userId).get("pin").getAsInt() < 50000);
        int left = server.state.user(userId).get("pin").getAsInt();

        // A new coupon screen is opened for the second attempt.
        CouponBuyActivity again = openCoupons();
        buy(again, 1);
        assertNotNull(Screens.dialogShowing(R.id.basic_dialog_info_text, again.getString(R.string.coufun_pin_over20000)));
        // The refusal leaves the balance where the first purchase left it.
        assertEquals(left, server.state.user(userId).get("pin").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCancelledOrBackedOutDialogLetsTheNextTapOpenAnother() throws Exception {
        certifiedUser(Backend.start(), 50000);
        CouponBuyActivity coupons = openCoupons();
        ListView list = coupons.findViewById(R.id.coupon_listview);
        // Idling lets the confirm dialog appear before its cancel button is looked up.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel, the next tap on the same card must still open a dialog.
        Screens.clickInDialog(R.id.dialog_cancel_btn);
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = Screens.dialogWith(R.id.dialog_cancel_btn);
        assertNotNull(second);
        // This time the dialog is closed with back rather than cancel, and the third tap must open
        // a dialog as well.
        second.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Screens.dialogWith(R.id.dialog_cancel_btn));
    }

    /**
     * Returns the new user's id after marking the user certified on the stub server, so the
     * gift-card row skips phone certification.
     */
    private static String certifiedUser(BackendServer server, int pin) throws Exception {
        String userId = Screens.signInNewUser("F", "KR", 30, pin).get("userId").getAsString();
        server.state.certify(userId);
        return userId;
    }

    /**
     * Each call opens a new pin management screen and waits until the started activity is queued
     * and the coupon list holds both entries, so callers can tap either position.
     */
    private static CouponBuyActivity openCoupons() throws Exception {
        PinManagementActivity pins = Screens.pinManagement();
        Screens.click(pins, R.id.manage_pin_giftcard_layout);
        Backend.await(() -> shadowOf(pins).peekNextStartedActivity() != null);
        CouponBuyActivity coupons = Screens.next(pins, CouponBuyActivity.class);
        ListView list = coupons.findViewById(R.id.coupon_listview);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        return coupons;
    }

    /**
     * When no dialog with an OK button shows after the tap, nothing is clicked and the caller
     * checks whatever dialog is up.
     */
    private static void buy(CouponBuyActivity coupons, int position) {
        ListView list = coupons.findViewById(R.id.coupon_listview);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        if (Screens.dialogWith(R.id.dialog_ok_btn) != null) {
            Screens.clickInDialog(R.id.dialog_ok_btn);
        }
    }
}
