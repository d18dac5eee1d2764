/*
 * Covers cashing pins out from the pin management screen against the stub backend, where the
 * user's bank record decides whether the exchange screen opens. The success case enters an amount,
 * ticks quick exchange and confirms. It then checks the balance on the server and in the session
 * after the amount and fee are taken. Reopening the row afterwards shows a dialog with the pending
 * amount and account in place of the screen. The refusal case walks through a bank record not yet
 * accepted, an amount under the minimum, and an amount the balance cannot cover.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.14: exchange pins for cash to the accepted bank account, quick with its fee; and what is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeApplicationActivityTest {
    /**
     * Runs after the test even when an assertion fails.
     */
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void quickExchangeTakesAmountAndFeeThenShowsAsWaiting() throws Exception {
        BackendServer server = Backend.start();
        // The starting balance is 20000.
        String userId = Screens.signInNewUser("F", "KR", 30, 20000).get("userId").getAsString();
        // An ACCEPT status lets the exchange row open the exchange screen; the second test shows
        // that WAITING does not.
        server.state.setBank(userId, "Shinhan", "110-123-456789", "Kim Jiwoo", "ACCEPT");
        PinManagementActivity pins = Screens.pinManagement();
        Screens.click(pins, R.id.manage_pin_exchange_layout);
        ExchangeApplicationActivity exchange = Screens.next(pins, ExchangeApplicationActivity.class);

        ((EditText) exchange.findViewById(R.id.exchange_pin_edit)).setText("10000");
        ((CheckBox) exchange.findViewById(R.id.exchange_check_box_quick)).setChecked(true);
        Screens.click(exchange, R.id.exchange_ok_btn);
        // The dialog's right button submits the request; the screen finishes once it has gone
        // through.
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        Backend.await(exchange::isFinishing);
        // The fee is the amount times the grade's rate, truncated to int, plus 1000. For example,
        // a rate of 0.1 gives 1000 + 1000 = 2000 and leaves 20000 - 10000 - 2000 = 8000.
        int fee = (int) (10000 * UserSession.getInstance().user.getGrade().getExchangeFeeRate()) + 1000;
        assertEquals(20000 - 10000 - fee, server.state.user(userId).get("pin").getAsInt());
        // The session's copy of the balance must match the server's.
        assertEquals(20000 - 10000 - fee, UserSession.getInstance().user.getPin());

        PinManagementActivity again = Screens.pinManagement();
        Screens.click(again, R.id.manage_pin_exchange_layout);
        // With a request pending, the row starts no activity and shows a dialog instead.
        assertNull(shadowOf(again).getNextStartedActivity());
        TextView message = Screens.dialogWith(R.id.basic_dialog_info_text).findViewById(R.id.basic_dialog_info_text);
        String shown = message.getText().toString();
        // The message must hold the amount with a thousands separator and the account number.
        assertTrue(shown, shown.contains("10,000") && shown.contains("110-123-456789"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedWithoutAcceptedBankBelowMinimumOrOverBalance() throws Exception {
        BackendServer server = Backend.start();
        // 8000 pins, the same as the largest amount tried below, which is still refused.
        String userId = Screens.signInNewUser("F", "KR", 30, 8000).get("userId").getAsString();
        server.state.setBank(userId, "Shinhan", "110-123-456789", "Kim Jiwoo", "WAITING");
        PinManagementActivity pins = Screens.pinManagement();
        Screens.click(pins, R.id.manage_pin_exchange_layout);
        // With a WAITING bank status, the tap only shows a toast and starts nothing.
        assertEquals(pins.getString(R.string.manage_pin_no_auth), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pins).getNextStartedActivity());

        server.state.setBank(userId, "Shinhan", "110-123-456789", "Kim Jiwoo", "ACCEPT");
        // A new screen is opened so it reads the now accepted status.
        pins = Screens.pinManagement();
        Screens.click(pins, R.id.manage_pin_exchange_layout);
        ExchangeApplicationActivity exchange = Screens.next(pins, ExchangeApplicationActivity.class);
        EditText amount = exchange.findViewById(R.id.exchange_pin_edit);
        amount.setText("4000");
        Screens.click(exchange, R.id.exchange_ok_btn);
        // 4000 is under the minimum; the expected message is the low-pin string with 5000 filled
        // in.
        assertNotNull(Screens.dialogShowing(R.id.basic_dialog_info_text,
                String.format(exchange.getString(R.string.exchange_application_low_pin), 5000)));
        amount.setText("8000");
        Screens.click(exchange, R.id.exchange_ok_btn);
        // An amount equal to the whole balance is refused as well.
        assertNotNull(Screens.dialogShowing(R.id.basic_dialog_info_text,
                exchange.getString(R.string.exchange_application_pin_overflow)));
        // Neither refusal changed the server balance.
        assertEquals(8000, server.state.user(userId).get("pin").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
