/*
 * Walks the help screen's entries with the Screens helpers. Each click on CSActivity is followed
 * by Screens.next for the sub-screen it started, or by a look at the started intent or the shown
 * dialog. Notices and FAQs may not be loaded when their screens are built, so firstTitle waits for
 * the list adapter before reading the first group. tearDown signs out after the test.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SignupAgreementDetailActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.NoticeActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 10.8: the help screen's notices, FAQ, terms and version dialog. */
@RunWith(RobolectricTestRunner.class)
public class CSActivityTest {
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void helpScreenShowsNoticesFaqsTermsAndVersion() throws Exception {
        Backend.signIn("minjun");
        CSActivity cs = Robolectric.buildActivity(CSActivity.class).setup().get();

        Screens.click(cs, R.id.cs_notice);
        NoticeActivity notices = Screens.next(cs, NoticeActivity.class);
        assertEquals("Welcome to Amasia", firstTitle(notices.findViewById(R.id.notice_listview)));

        Screens.click(cs, R.id.cs_faq);
        FaqActivity faqs = Screens.next(cs, FaqActivity.class);
        assertEquals("How do I get pins?", firstTitle(faqs.findViewById(R.id.faq_listview)));

        Screens.click(cs, R.id.cs_private_info_clause);
        Intent terms = shadowOf(cs).getNextStartedActivity();
        assertEquals(SignupAgreementDetailActivity.class.getName(), terms.getComponent().getClassName());
        // The privacy terms entry opens the agreement detail screen with provision 1.
        assertEquals(1, terms.getIntExtra("provision", -1));

        Screens.click(cs, R.id.cs_check_update);
        Dialog update = Screens.dialogWith(R.id.uptate_dialog_text_info2);
        assertNotNull(update);
        // The expected version comes from the package info, so the dialog must show the installed
        // versionName.
        String version = cs.getPackageManager().getPackageInfo(cs.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) update.findViewById(R.id.uptate_dialog_text_info2)).getText().toString());
        Screens.clickInDialog(R.id.uptate_dialog_ok);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String firstTitle(final ExpandableListView list) throws Exception {
        // Waits until an adapter is set before reading from it.
        Backend.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Each group is a map, and the test reads its title entry.
        return ((Map<?, ?>) adapter.getGroup(0)).get("title").toString();
    }
}
