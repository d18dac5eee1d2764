/*
 * Checks where the My info tab's buttons and menu rows lead, for a male and a female account, on
 * the stub BackendServer from setUp. Each test opens the tab through MyInfoScreen, clicks views
 * found by tag or id, and inspects the next activity MainActivity started. The female test also
 * builds the pin setting screen from that intent and waits for the new value on the server and in
 * the session. tearDown closes the screen.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.my.MyAlbumActivity;
import kr.co.weltalio.amasia.common.album.purchased.PurchasedAlbumActivity;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.NotiSettingActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.PushMessageViewActivity;
import kr.co.weltalio.amasia.ui.GuideImageActivity;
import kr.co.weltalio.amasia.ui.MyPinSettingActivity;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 10.3-10.5: the My info tab's bottom buttons and settings menu, for each gender. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoSettingViewTest {
    private BackendServer server;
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
     * Takes the started intent off the queue, so each click is checked against its own intent and
     * not an earlier one.
     */
    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen.main.get()).getNextStartedActivity();
    }

    private void assertOpens(String tag, Class<? extends Activity> screenClass) {
        Intent intent = click(screen.fragment.getView().findViewWithTag(tag));
        // The tag doubles as the assertion message, so a failure names the menu row.
        assertEquals(tag, screenClass.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void maleMenuAndOwnProfile() throws Exception {
        String userId = MyInfoScreen.newUser(server, "menum", "M");
        screen = MyInfoScreen.open(userId);
        assertOpens("setting_album", PurchasedAlbumActivity.class);
        assertOpens("setting_push", PushMessageViewActivity.class);
        assertOpens("setting_noti", NotiSettingActivity.class);
        assertOpens("setting_cs", CSActivity.class);
        assertOpens("setting_faq", FaqActivity.class);
        assertOpens("setting_guide", GuideImageActivity.class);
        assertOpens("setting_etc", ETCActivity.class);

        Intent profile = click(screen.fragment.getView().findViewById(R.id.profile));
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the user's own id under INTENT_PROFILE_ACTIVITY.
        assertEquals(userId, profile.getStringExtra("INTENT_PROFILE_ACTIVITY"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void femaleMenuAndShortcuts() throws Exception {
        String userId = MyInfoScreen.newUser(server, "menuf", "F");
        screen = MyInfoScreen.open(userId);
        // The female account is checked for a pin info row and for gallery and first message
        // shortcuts, in place of the male rows.
        assertOpens("setting_pin_info", PinManagementActivity.class);
        assertEquals(MyAlbumActivity.class.getName(),
                click(screen.fragment.getView().findViewById(R.id.gallery)).getComponent().getClassName());
        assertEquals(MyInfoChangeFirstMsgActivity.class.getName(),
                click(screen.fragment.getView().findViewById(R.id.first_msg)).getComponent().getClassName());

        // default chat pin: 30 to 50 on the seek bar, saved on the account
        Intent intent = click(screen.fragment.getView().findViewById(R.id.pin));
        // The pin screen is built from the intent the tab started.
        MyPinSettingActivity pinScreen = Robolectric.buildActivity(MyPinSettingActivity.class, intent).setup().get();
        ((SeekBar) pinScreen.findViewById(R.id.seekBar)).setProgress(25);
        pinScreen.findViewById(R.id.ok_btn).performClick();
        // Progress 25 must be saved as a chat pin of 50, both on the server and in the session's
        // user.
        Backend.await(() -> server.state.user(userId).get("chatPin").getAsInt() == 50
                && UserSession.getInstance().user.getChatPin() == 50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
