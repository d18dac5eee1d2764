/*
 * Runs the sign-up preference screen under Robolectric with the male preference list. setUp fills
 * the sign-up session fields that earlier steps would have left, and tearDown signs out so they
 * don't carry over. tap maps an index in rows to an adapter position, scrolls there so a view
 * holder exists, and clicks it. One test picks the first goal under header A and the first under
 * header B, then taps the footer, and expects SignupMaleInfoActivity, two saved preferences and
 * the device id. The other checks the five-per-group limit toast and the warning shown when group
 * B is empty.
 */
package kr.co.weltalio.amasia.ui;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.Screens;
import kr.co.weltalio.amasia.account.SignupMaleInfoActivity;
import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.util.Gender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 1.9: preferences picked during sign-up (at least one goal of group A and one of group B). */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {
    /**
     * The same list the adapter shows for a male, including the group header entries
     * PreferenceGroup.A and B; indexOf(header) + 1 is the first goal under that header.
     */
    private final List<IPreference> rows = PreferenceGroup.getAll(Gender.MALE);

    @Before
    public void setUp() {
        // what the earlier sign-up steps left
        UserSession.getInstance().signupUser.gender = "M";
        UserSession.getInstance().signupUser.country = "KR";
        // This value is expected to end up in signupUser.deviceId, as the first test asserts.
        UserSession.getInstance().pendingEmail = "ad-id-1";
    }

    @After
    public void tearDown() {
        Backend.signOut();
    }

    /** Taps the row showing this entry of the list (the header row comes first), or the footer for -1. */
    private void tap(PreferenceActivity screen, int index) {
        // Position 0 is the header row, so with 20 rows index 0 maps to position 1 and -1 maps to
        // position 21, the footer after the last row.
        int position = index < 0 ? rows.size() + 1 : index + 1;
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Scrolling first makes the RecyclerView lay out the row; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        list.scrollToPosition(position);
        // Runs the layout pass queued by the scroll before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goalAndLanguageLeadToMaleInfo() throws Exception {
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        tap(screen, rows.indexOf(PreferenceGroup.A) + 1);
        tap(screen, rows.indexOf(PreferenceGroup.B) + 1);
        tap(screen, -1);
        Screens.next(screen, SignupMaleInfoActivity.class);
        assertEquals(2, new JSONArray(UserSession.getInstance().signupUser.preferences).length());
        assertEquals("ad-id-1", UserSession.getInstance().signupUser.deviceId);
    }

    @Test
    public void groupLimitsAndMinimumsHold() {
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        int first = rows.indexOf(PreferenceGroup.A) + 1;
        // Taps six entries in a row under header A, so the sixth should be refused.
        for (int i = 0; i < 6; i++) {
            tap(screen, first + i);
        }
        // group A takes five at most
        assertEquals(5, screen.adapter.getSelectedPreferences().size());
        // The refusal toast is preference_err formatted with the limit 5.
        assertEquals(String.format(screen.getString(R.string.preference_err), 5), ShadowToast.getTextOfLatestToast());
        // nothing from group B: not saved
        tap(screen, -1);
        assertEquals(screen.getString(R.string.pref_min_warn), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the screen stays on the preference step.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
