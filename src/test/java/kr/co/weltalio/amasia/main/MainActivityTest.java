package kr.co.weltalio.amasia.main;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        UserSession.getInstance().reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsFourTabs() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Backend.signIn("minjun");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(4, main.getTabLayout().getTabCount());
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }
}
