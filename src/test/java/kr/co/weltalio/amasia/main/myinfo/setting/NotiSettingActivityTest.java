/*
 * Tests the notification settings and admin push history screens, both reached from the My info
 * fragment that MyInfoScreen opens. menu clicks a menu view found by its tag and returns the
 * intent the main activity started, and the test builds the settings activity from that intent. A
 * stub server is started before each test, and tearDown closes whatever screen the test opened.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.MyInfoScreen;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.6 notification settings and 10.7 admin push history, opened from the My info settings menu. */
@RunWith(RobolectricTestRunner.class)
public class NotiSettingActivityTest {
    /**
     * Shared between setUp, the tests and tearDown: server from setUp, screen from each test.
     */
    private BackendServer server;
    private MyInfoScreen screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Closes the screen the test stored in the field.
        MyInfoScreen.close(screen);
    }

    /**
     * getNextStartedActivity takes the intent, so each menu click yields one intent to build from.
     */
    private Intent menu(String tag) {
        screen.fragment.getView().findViewWithTag(tag).performClick();
        return shadowOf(screen.main.get()).getNextStartedActivity();
    }

    @Test
    public void switchAndOptionsAreKept() throws Exception {
        screen = MyInfoScreen.open(MyInfoScreen.newUser(server, "notim", "M"));
        Intent intent = menu("setting_noti");
        NotiSettingActivity noti = Robolectric.buildActivity(NotiSettingActivity.class, intent).setup().get();
        // The lower options stay hidden while notifications are off.
        assertEquals(View.GONE, noti.findViewById(R.id.bottom_view).getVisibility());
        // One click each switches notifications on, picks the vibrate mode and picks the "no"
        // content option. These choices are then read back from AmasiaPrefs as true, 2 and 2.
        noti.findViewById(R.id.layout).performClick();
        noti.findViewById(R.id.noti_setting_vibe).performClick();
        noti.findViewById(R.id.noti_setting_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AmasiaPrefs.getInstance().getBoolean("PREF_NOTI_ON_"));
        assertEquals(2, AmasiaPrefs.getInstance().getInt("PREF_NOTI_MODE"));
        assertEquals(2, AmasiaPrefs.getInstance().getInt("PREF_NOTI_CONTENT"));

        // opened again, it shows what was chosen
        NotiSettingActivity again = Robolectric.buildActivity(NotiSettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.bottom_view).getVisibility());
        // Compares the drawable instances the activity holds in onImage and offImage.
        assertEquals(again.onImage, ((ImageView) again.findViewById(R.id.noti_setting_vibe_img)).getDrawable());
        assertEquals(again.offImage, ((ImageView) again.findViewById(R.id.noti_setting_sound_img)).getDrawable());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adminPushesAreListed() throws Exception {
        String userId = MyInfoScreen.newUser(server, "pushm", "M");
        // The push is added before the screen opens so that the history request finds it.
        server.state.addPush(userId, "Double pins this weekend");
        screen = MyInfoScreen.open(userId);
        PushMessageViewActivity pushes = Robolectric.buildActivity(PushMessageViewActivity.class, menu("setting_push")).setup().get();
        final ListView list = pushes.findViewById(R.id.listview);
        // The adapter is set after the history arrives, so the test waits for it and for its
        // single row.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Double pins this weekend", ((TextView) row.findViewById(R.id.message_textview)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
