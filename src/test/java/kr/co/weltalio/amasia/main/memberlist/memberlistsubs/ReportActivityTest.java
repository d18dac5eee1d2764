/*
 * Each test builds a chat between a man and a woman on the stub backend, logs the man in, connects
 * the chat, opens the report screen from the chat list's menu, types a message and presses OK. The
 * checks read the server's report records and block list, BlockManager, and whether the screen
 * finished with RESULT_OK and the reported id. The text "bad!" is refused with nothing recorded, a
 * report without the checkbox blocks no one, and a report on the guide account admin3 is stored
 * while the block is refused with a toast and the screen stays open.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.main.chatlist.ChatListFragmentTest;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.main.myinfo.MyInfoScreen;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2.12: report the partner from the chat list's long-press menu, optionally blocking too. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * male is the reporter and female the chat partner; open() or the guide test sets them.
     */
    private BackendServer server;
    private String male;
    private String female;

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // main is assigned only in the guide account test and is null otherwise; ChatScreens.reset
        // runs for what the chat helpers set up in every test.
        MainScreens.close(main);
        ChatScreens.reset();
    }

    @Test
    public void shortTextIsRefusedThenReportAndBlock() throws Exception {
        ReportActivity report = open();
        // Refused: the screen stays open and no report reaches the server.
        type(report, "bad!");
        assertFalse(report.isFinishing());
        assertEquals(0, server.state.reports(male).size());

        ((CheckBox) report.findViewById(R.id.report_block_checkbox)).setChecked(true);
        type(report, "rude words");
        // With the checkbox on, the screen finishes once the report and the block are both done.
        Backend.await(report::isFinishing);
        assertEquals("rude words", server.state.reports(male).get(0).get("message").getAsString());
        assertEquals(female, server.state.reports(male).get(0).get("reportedUserId").getAsString());
        assertTrue(BlockManager.getInstance().isBlocked(female));
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        // The result intent names the reported user under "userId".
        assertEquals(female, shadowOf(report).getResultIntent().getStringExtra("userId"));
        // it closes only when its system_blocked notice came back through the chat link
        assertEquals(1, blocks());
        // Idles so the finishing activity's remaining main-looper work runs before tearDown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportWithoutBlockOnlyReports() throws Exception {
        ReportActivity report = open();
        type(report, "spam spam");
        Backend.await(report::isFinishing);
        assertEquals(1, server.state.reports(male).size());
        assertFalse(BlockManager.getInstance().isBlocked(female));
        // Without the checkbox the block list stays empty.
        assertEquals(0, blocks());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportAndBlockLeavesTheGuideAccountUnblocked() throws Exception {
        server = Backend.start();
        male = MyInfoScreen.newUser(server, "rep", "M");
        // The guide account admin3 has written to the man, so its chat appears in the list.
        ChatScreens.partnerSays(male, "admin3", "admin3", "Welcome");
        // a returning member: the launcher's startup settings (with the master ids), then the automatic log-in
        main = MainScreens.autoLogin(male);
        ChatScreens.connect();
        ChatListFragmentTest.menu(ChatListFragmentTest.chatTab(main.get()), R.id.menu_report);
        ReportActivity report = ChatScreens.next(main.get(), ReportActivity.class);
        ((CheckBox) report.findViewById(R.id.report_block_checkbox)).setChecked(true);
        type(report, "rude words");
        // The master-id toast is the only sign of the refused block; the report itself is still
        // stored.
        Backend.await(() -> report.getString(R.string.masterid_block).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state.reports(male).size());
        assertFalse(BlockManager.getInstance().isBlocked("admin3"));
        assertEquals(0, blocks());
        // Unlike a normal report and block, this one leaves the screen open.
        assertFalse(report.isFinishing());
    }

    private ReportActivity open() throws Exception {
        server = Backend.start();
        male = ChatScreens.newUser("M", 500);
        female = ChatScreens.newUser("F", 0);
        ChatScreens.partnerSays(male, female, female, "Hi");
        MainActivity main = ChatScreens.login(male);
        ChatScreens.connect();
        ChatListFragmentTest.menu(ChatListFragmentTest.chatTab(main), R.id.menu_report);
        return ChatScreens.next(main, ReportActivity.class);
    }

    /**
     * Sets the message and presses OK, then idles so the click's main-looper work has run before
     * the caller checks.
     */
    private static void type(ReportActivity report, String text) {
        ((EditText) report.findViewById(R.id.report_edit_text)).setText(text);
        report.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Number of users the man has blocked, as stored on the server.
     */
    private int blocks() throws Exception {
        return RetrofitService.getApi().blockList(UserSession.getInstance().getToken(), male).execute().body().data.size();
    }
}
