/*
 * Robolectric tests of the chat list tab in MainActivity. Each test makes a new man and woman
 * through ChatScreens, has the partner store a text in their shared room, logs in as one of them
 * and selects the chat tab. The helpers lay out the RecyclerView so rows exist, read row texts,
 * open the long-press menu dialog and press the confirmation button, idling the main looper so
 * posted UI work runs before the asserts. Effects on the server are checked by calling the API
 * directly with the session token, and tearDown resets the static login state that ChatScreens
 * keeps.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.RoomNameActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.dialog.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2.11 (chat list tab): the long-press menu of a room row, and leaving or blocking. */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
    /**
     * Ids of the two accounts chatList made, and the MainActivity it logged into; the tests use
     * them for rows, intents and API checks.
     */
    private String male;
    private String female;
    private MainActivity main;

    @After
    public void tearDown() {
        // ChatScreens holds the MainActivity controller and singleton managers statically, so
        // without this reset the next test would start with the previous users' follows, blocks,
        // rooms and open chat socket.
        ChatScreens.reset();
    }

    /** A new man and woman whose room holds the partner's text, and the chat tab of the one of this gender. */
    private ChatListFragment chatList(String gender, String text) throws Exception {
        // The man gets 500 pins and the woman 0; the pin count goes to the stub server through
        // newUser.
        male = ChatScreens.newUser("M", 500);
        female = ChatScreens.newUser("F", 0);
        // The sender is always the partner of the one who logs in: for "M" the woman sends, so the
        // man's row shows her text.
        ChatScreens.partnerSays(male, female, "M".equals(gender) ? female : male, text);
        main = ChatScreens.login("M".equals(gender) ? male : female);
        return chatTab(main);
    }

    @Test
    public void longPressMenuFollowsRenamesReportsAndLeaves() throws Exception {
        ChatListFragment list = chatList("M", "Hi there");
        // newUser gives the nickname "Nick " plus the user id, so the partner's row is named after
        // her id.
        assertEquals("Nick " + female, text(row(list, 0), R.id.name_textview));
        assertEquals("Hi there", text(row(list, 0), R.id.lastmsg_textview));

        // tap: the chat room with the partner
        row(list, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so the later menu checks see only
        // the activities the menu starts.
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(female, room.getStringExtra("INTENT_CHAT_ROOM_RECEIVER"));

        // follow, then the menu offers unfollow
        menu(list, R.id.menu_following);
        // Following runs asynchronously, so the test waits until FollowingManager shows it before
        // asking the server, which should then list exactly one following.
        Backend.await(() -> FollowingManager.getInstance().isFollowing(female));
        assertEquals(1, RetrofitService.getApi().followingList(token(), male).execute().body().data.size());
        // The same menu entry picked again unfollows, and the server list drops back to zero.
        menu(list, R.id.menu_following);
        Backend.await(() -> !FollowingManager.getInstance().isFollowing(female));
        assertEquals(0, RetrofitService.getApi().followingList(token(), male).execute().body().data.size());

        // rename the room
        menu(list, R.id.menu_room);
        // next asserts that the started screen is RoomNameActivity and builds it from that intent.
        RoomNameActivity rename = ChatScreens.next(main, RoomNameActivity.class);
        ((EditText) rename.findViewById(R.id.edit_text)).setText("Our room");
        rename.findViewById(R.id.ok).performClick();
        // isFinishing turns true once the rename screen closes; refreshChatList is then called
        // explicitly so row 0 is rebuilt with the new name.
        Backend.await(rename::isFinishing);
        list.refreshChatList();
        assertEquals("Our room", text(row(list, 0), R.id.name_textview));

        // report opens the report screen for the partner
        menu(list, R.id.menu_report);
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(female, report.getStringExtra("INTENT_REPORT_USERID"));

        // leave: the row goes, and the server lists the room no more
        menu(list, R.id.menu_exit);
        // Leaving asks for confirmation first; confirm presses its right button.
        confirm();
        // The adapter empties asynchronously; once it holds no rows the empty view must show.
        Backend.await(() -> list.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        // The server is asked directly, with gender "M", to prove the room is gone there too and
        // not only from the list.
        assertEquals(0, RetrofitService.getApi().roomList(token(), male, "M").execute().body().data.size());
        // Drains work still posted to the main looper before tearDown destroys the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWomansRowIsHerPartner() throws Exception {
        ChatListFragment list = chatList("F", "Hi there");
        assertEquals("Nick " + male, text(row(list, 0), R.id.name_textview));
        row(list, 0).performClick();
        assertEquals(male, shadowOf(main).getNextStartedActivity().getStringExtra("INTENT_CHAT_ROOM_RECEIVER"));
    }

    @Test
    public void blockFromMenuTellsThePartnerAndHidesTheRoom() throws Exception {
        ChatListFragment list = chatList("M", "Hello");
        // The block notice travels over the chat link, so socket.io and RabbitMQ are connected
        // before the menu is used.
        ChatScreens.connect();

        menu(list, R.id.menu_block);
        confirm();
        // The block list and the chat list update independently, so both are awaited in one
        // condition.
        Backend.await(() -> BlockManager.getInstance().isBlocked(female) && list.adapter.getItemCount() == 0);
        assertEquals(1, RetrofitService.getApi().blockList(token(), male).execute().body().data.size());
        // the block notice went out through the chat link (BlockedToastRunnable ends the flow)
        Backend.await(() -> UserSession.getInstance().selectedIds.contains(female));
        // Running the posted work lets the loading dialog be dismissed before the dialogs are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // and the loading shown while it went is gone
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A LoadingDialog may still be in the shown-dialog list; the rule is only that none is
            // still showing.
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    private static String token() {
        return UserSession.getInstance().getToken();
    }

    /**
     * Tab index 2 is the chat tab; idling lets the fragment attach, and a missing fragment fails
     * with an AssertionError instead of returning null.
     */
    public static ChatListFragment chatTab(MainActivity main) throws Exception {
        main.getTabLayout().getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatListFragment) {
                return (ChatListFragment) fragment;
            }
        }
        throw new AssertionError("no chat list tab");
    }

    static View row(ChatListFragment list, int position) {
        RecyclerView recycler = list.recyclerView;
        // Robolectric draws no frames, so the list is measured and laid out at 480×800 by hand;
        // without it findViewHolderForAdapterPosition finds no holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // Fails with the row number when that position has no laid-out holder.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Long-presses the first row and picks this entry of its menu. */
    public static void menu(ChatListFragment list, int item) {
        // The long click posts the menu dialog; after idling, the newest dialog must be the
        // showing ChatListLongClickMenuDialog.
        row(list, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChatListLongClickMenuDialog && dialog.isShowing());
        dialog.findViewById(item).performClick();
        // Idling after the click lets the entry's follow-up dialog, activity start or network
        // callback run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the right (OK) button of the confirmation dialog on top. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Guards against pressing a button inside the long-press menu when the entry opened no
        // confirmation dialog.
        assertFalse(dialog instanceof ChatListLongClickMenuDialog);
        dialog.findViewById(R.id.basic_dialog_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
