/*
 * Drives the My info screen under Robolectric against the stub backend. chooseStars opens the
 * screen for a user, taps the star purchase button, taps one row of the star sheet, idles the main
 * looper and accepts the BasicDialog that follows. The first test gives 2000 pins and checks that
 * row star_layout2 leaves 5 stars, 1500 pins and a -500 pin payment, both on the server and on
 * screen. The second gives 999 pins, picks star_layout3 and checks that the pin purchase dialog
 * opens and nothing is charged. setUp starts the backend before each test, and tearDown closes the
 * screen that chooseStars stored.
 */
package kr.co.weltalio.amasia.payment;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.MyInfoScreen;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 8.2: a male buys stars with pins from My info; with too few pins the pin purchase opens instead. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseStarDialogTest {
    /**
     * Fresh stub backend per test; tests seed users and pin balances through its state and read
     * the results back from it.
     */
    private BackendServer server;
    /**
     * Set by chooseStars, so tearDown can close whichever screen the test opened.
     */
    private MyInfoScreen screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        MyInfoScreen.close(screen);
    }

    /**
     * Returns the star sheet so the caller can check whether it closed; the purchase may still be
     * in flight, so callers await or idle before asserting.
     */
    private PurchaseStarDialog chooseStars(String userId, int row) throws Exception {
        screen = MyInfoScreen.open(userId);
        screen.fragment.getView().findViewById(R.id.purchase_star).performClick();
        PurchaseStarDialog dialog = MyInfoScreen.dialog(PurchaseStarDialog.class);
        dialog.findViewById(row).performClick();
        // lets ButterKnife's debounced click enable clicks again before the sheet can close
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog appears only after the row click; its right button accepts the
        // purchase.
        BasicDialog confirm = MyInfoScreen.dialog(BasicDialog.class);
        confirm.findViewById(R.id.basic_dialog_right_btn).performClick();
        return dialog;
    }

    @Test
    public void starsArePaidWithPins() throws Exception {
        String userId = MyInfoScreen.newUser(server, "starbuyer", "M");
        server.state.setPin(userId, 2000);
        final PurchaseStarDialog dialog = chooseStars(userId, R.id.star_layout2);
        // Polls until the sheet has closed, which the test treats as the purchase having finished
        // before it reads server state.
        Backend.await(() -> !dialog.isShowing());

        // 5 stars for 500 pins, on the server and on the screen
        assertEquals(5, server.state.user(userId).get("star").getAsInt());
        // 2000 pins minus the 500 that 5 stars cost leaves 1500.
        assertEquals(1500, server.state.user(userId).get("pin").getAsInt());
        List<JsonObject> payments = server.state.payments(userId);
        // The newest payment record is the last in the list, and a star purchase is stored there
        // as a negative pin amount.
        assertEquals(-500, payments.get(payments.size() - 1).get("pin").getAsInt());
        // The pin label uses a thousands separator and ends with a trailing space, so 1500 shows
        // as "1,500 P ".
        assertEquals("1,500 P ", ((TextView) screen.fragment.getView().findViewById(R.id.pin_textview)).getText().toString());
        assertEquals("5", ((TextView) screen.fragment.getView().findViewById(R.id.star_textview)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tooFewPinsOpensThePinPurchase() throws Exception {
        String userId = MyInfoScreen.newUser(server, "starpoor", "M");
        // 999 pins is too few for the star_layout3 row, so the purchase must be refused.
        server.state.setPin(userId, 999);
        PurchaseStarDialog dialog = chooseStars(userId, R.id.star_layout3);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertNotNull(MyInfoScreen.dialog(PurchasePinDialog.class));
        assertEquals(0, server.state.user(userId).get("star").getAsInt());
        assertEquals(999, server.state.user(userId).get("pin").getAsInt());
        // An empty payment list shows that the shortfall was handled without any charge reaching
        // the server.
        assertTrue(server.state.payments(userId).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
