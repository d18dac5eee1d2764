/*
 * Drives the multi-message flow against the stub BackendServer. freshMale starts the server,
 * creates a male account with a chosen pin balance and signs it in. The options screen is then
 * built, and its next button either starts the edit screen or shows a hint dialog. The sending
 * test connects the chat socket before any screen is built and feeds the options screen's intent
 * into MultiMessageEditActivity. It then checks the stored messages, both pin balances, the
 * payment record and the return to MainActivity. tearDown closes the main screens after each test.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7.1: one text sent to the five members who came online last, 10 pins each, then back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiMessageActivityTest {
    private BackendServer server;

    @After
    public void tearDown() {
        MainScreens.close(null);
    }

    /**
     * Keeps the started server in the field, so the partner accounts created later land on the
     * same server, and sets the pin balance on the server before signing the account in.
     */
    private String freshMale(int pin) throws Exception {
        server = MainScreens.start();
        String id = MainScreens.freshUser(server, "M");
        server.state.setPin(id, pin);
        Backend.signIn(id);
        return id;
    }

    @Test
    public void sendsOneTextToFiveMembersAndChargesTheirPins() throws Exception {
        String id = freshMale(100);
        List<String> partners = new ArrayList<>();
        // Five female partners, matching the limit of 5 the options screen puts into its intent.
        for (int i = 0; i < 5; i++) {
            partners.add(MainScreens.freshUser(server, "F"));
        }
        // the chat connection MainActivity keeps open
        final ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        // Waits until the socket reports connected before any screen is built.
        Backend.await(manager::isConnected);

        MultiMessageActivity options = Robolectric.buildActivity(MultiMessageActivity.class).setup().get();
        options.findViewById(R.id.next_btn).performClick();
        Intent next = shadowOf(options).getNextStartedActivity();
        assertEquals("recentaccess", next.getStringExtra("type"));
        assertEquals(5, next.getIntExtra("limit", 0));

        MultiMessageEditActivity edit = Robolectric.buildActivity(MultiMessageEditActivity.class, next).setup().get();
        // The typed text is 23 characters and the appended one makes 24, the count the label must
        // show through the multimsg_edit_count_format string.
        edit.msgEdit.setText("Hi, coffee this weekend");
        edit.msgEdit.append("?");
        assertEquals(edit.getString(R.string.multimsg_edit_count_format, 24), edit.textViewCount.getText().toString());
        edit.getSupportActionBar().getCustomView().findViewById(R.id.ok).performClick();
        // Five texts at 10 pins each take 100 down to 50. The wait also needs the session's copy
        // to read 50 and the confirm dialog to be showing.
        Backend.await(() -> server.state.user(id).get("pin").getAsInt() == 50
                && UserSession.getInstance().user.getPin() == 50 && confirmDialog() != null);

        for (String partner : partners) {
            // Each conversation is looked up by the sender id, an underscore, then the partner id,
            // and must hold exactly the one text.
            List<JsonObject> messages = server.state.messages(id + "_" + partner);
            assertEquals(1, messages.size());
            assertEquals("Hi, coffee this weekend?", messages.get(0).get("message").getAsString());
        }
        assertEquals("multi_msg", server.state.payments(id).get(0).get("type").getAsString());

        // The dialog's right button must start MainActivity and finish the edit screen.
        confirmDialog().findViewById(R.id.basic_dialog_right_btn).performClick();
        Intent main = shadowOf(edit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(edit.isFinishing());
        // Runs what is still posted on the main looper before tearDown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tooFewPinsOpenNoEditScreen() throws Exception {
        // 40 pins is fewer than the 50 that five texts at 10 pins would cost.
        freshMale(40);
        MultiMessageActivity options = Robolectric.buildActivity(MultiMessageActivity.class).setup().get();
        options.findViewById(R.id.next_btn).performClick();
        // No screen is started; the hint dialog is shown instead.
        assertNull(shadowOf(options).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(options.getString(R.string.multimsg_edit_dialog_hint),
                ((TextView) dialog.findViewById(R.id.basic_dialog_info_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the latest dialog only while it is showing and has the right button, otherwise null,
     * so it can be polled inside Backend.await.
     */
    private static Dialog confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.basic_dialog_right_btn) != null ? dialog : null;
    }
}
