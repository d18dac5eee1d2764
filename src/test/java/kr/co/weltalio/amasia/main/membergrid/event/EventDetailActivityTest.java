/*
 * Walks a man with 30 pins from the events list into an event's detail and joins it. Submitting
 * before an option is chosen shows the select-an-option notice; after picking item 1 and
 * confirming, the activity pays, marks itself paid and starts the result screen with the chosen
 * option. The server is then checked for 20 pins left and a single payment of -10. The detail is
 * built from the intent the list recorded, because Robolectric records started activities instead
 * of launching them.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.model.MainEventOptionModel;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {
    private ActivityController<EventsActivity> list;
    private ActivityController<EventDetailActivity> detail;

    @After
    public void tearDown() {
        // detail stays null when the test fails before the detail screen was built; it is closed
        // before the list beneath it.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        MainScreens.close(list);
    }

    @Test
    public void joiningAnEventNeedsAnOptionCostsItsPinsAndShowsTheResult() throws Exception {
        BackendServer server = MainScreens.start();
        String id = MainScreens.freshUser(server, "M");
        // 30 pins, so the 10-pin cost leaves exactly the 20 asserted below.
        server.state.setPin(id, 30);
        Backend.signIn(id);
        list = Robolectric.buildActivity(EventsActivity.class).setup();
        EventsActivity events = list.get();
        // The banner row must be bound before its view can be tapped.
        Backend.await(() -> events.bannerRecyclerView.findViewHolderForAdapterPosition(0) != null);
        MainScreens.tap(events.bannerRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(events).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), opened.getComponent().getClassName());

        detail = Robolectric.buildActivity(EventDetailActivity.class, opened).setup();
        EventDetailActivity activity = detail.get();
        // Both buttons are only shown once the event's detail has loaded.
        Backend.await(() -> activity.submitBtn.getVisibility() == View.VISIBLE && activity.selectBtn.getVisibility() == View.VISIBLE);
        // no option chosen yet: the event asks for one
        MainScreens.tap(activity.submitBtn);
        assertEquals(activity.getString(R.string.main_event_detail_select_no_opt), ((TextView) MainScreens
                .shownDialogWith(R.id.basic_dialog_info_text).findViewById(R.id.basic_dialog_info_text)).getText().toString());
        // Dismissed so it no longer shows when a dialog is looked up for the confirm step.
        MainScreens.shownDialogWith(R.id.basic_dialog_info_text).dismiss();

        MainScreens.tap(activity.selectBtn);
        // The option picker is the latest dialog, an AlertDialog whose items are clicked through
        // its shadow.
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the option named "Summer", the name the result intent must carry.
        shadowOf(choices).clickOnItem(1);
        MainScreens.tap(activity.submitBtn);
        MainScreens.tapInDialog(R.id.basic_dialog_right_btn);
        // alreadyPaid turns true only after the payment went through, so the checks below see the
        // finished state.
        Backend.await(() -> activity.alreadyPaid);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Summer", ((MainEventOptionModel) result.getSerializableExtra("result")).getName());
        assertEquals(20, server.state.user(id).get("pin").getAsInt());
        // One payment record with -10, matching 30 - 10 = 20 on the user.
        assertEquals(-10, server.state.payments(id).get(0).get("pin").getAsInt());
        // Builds the result screen from its intent to show it can start with that extra, then
        // closes it at once.
        Robolectric.buildActivity(EventResultActivity.class, result).setup().pause().stop().destroy();
    }
}
