/*
 * Opens the main screen the way sign-up does, with fromRegister set, for a fresh male member. It
 * checks for the welcome dialog by its title and for exactly one guide message in the member's
 * admin room on the stub server. MainScreens closes the screen after the test.
 */
package kr.co.weltalio.amasia.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;

/** 1.12: the main screen opened right after sign-up greets the new member and posts the guide message. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityFirstEntryTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        MainScreens.close(controller);
    }

    @Test
    public void newMemberGetsWelcomeAndGuide() throws Exception {
        final BackendServer server = MainScreens.start();
        final String id = MainScreens.freshUser(server, "M");
        Backend.signIn(id);

        // as SignupMainMoveCallback starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromRegister", true);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The welcome dialog is found among the shown dialogs by its title view, and the title
        // must read the expected string resource.
        Dialog welcome = MainScreens.shownDialogWith(R.id.basic_dialog_title_text);
        TextView title = welcome.findViewById(R.id.basic_dialog_title_text);
        assertTrue(title.getText().toString().equals(controller.get().getString(R.string.etc_unblock_ok_title)));
        // the guide message lands in the member's room with the admin
        Backend.await(() -> server.state.messages(id + "_admin3").size() == 1);
    }
}
