/*
 * Robolectric tests drive the chat room's side menu against a stub backend that setUp starts for
 * each test. Each test seeds the channel if needed, opens the room as one of two fresh users,
 * presses a menu control and then checks both the room's views and what the API reports
 * afterwards. The open helper waits for the room's chat list model before anything is clicked. The
 * server-side checks run through RetrofitService with the current session's token.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.ColorChoiceActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.RoomNameActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3.12–3.14, 3.16, 3.17: the chat room's side menu, with own users and channel. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomDrawerTest {
    private BackendServer server;
    private ActivityController<ChatRoomActivity> controller;
    private ChatRoomActivity room;
    private String male;
    private String female;
    /**
     * Built from the two user ids joined by an underscore, e.g. users "a" and "b" give channel
     * "a_b", so seeded messages land in the room that open() shows.
     */
    private String channelId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        male = ChatScreens.newUser("M", 1000);
        female = ChatScreens.newUser("F", 0);
        channelId = male + "_" + female;
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that fail before a room is opened, and hands
        // whatever controller the test left behind to Rooms.close.
        Rooms.close(controller);
    }

    @Test
    public void deleteAllEmptiesOnlyMySide() throws Exception {
        // One message from the partner is seeded before the room opens, so the delete has a row to
        // remove and the partner's side has something to keep.
        server.state.send(channelId, female, male, "text", "hello");
        open(male, female);

        room.findViewById(R.id.delete_all_btn).performClick();
        Rooms.clickDialogOk();
        // Both conditions are checked together, so the wait ends only once the adapter is empty
        // while the room still holds its chat list model.
        Backend.await(() -> room.messageAdapter.getItemCount() == 0 && room.getChatListModel() != null);
        // messages("M") reads the male side of the channel, which is the one that opened the room
        // here.
        assertTrue(messages("M").isEmpty());
        // the partner keeps the conversation
        assertEquals(1, messages("F").size());
        // Runs the main looper's pending tasks before tearDown, so queued UI work does not spill
        // into closing the room.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void femaleColoursTheRoomForBoth() throws Exception {
        open(female, male);

        room.findViewById(R.id.choice_room_color_btn).performClick();
        // The request intent is peeked and kept so that the picker's result can later be handed
        // back to the room by hand through receiveResult.
        Intent request = shadowOf(room).peekNextStartedActivityForResult().intent;
        ColorChoiceActivity colors = ChatScreens.next(room, ColorChoiceActivity.class);
        // the first colour is preselected; picking another moves the mark
        assertEquals(View.VISIBLE, colors.findViewById(R.id.color1).findViewById(R.id.container).getVisibility());
        assertEquals(View.INVISIBLE, colors.findViewById(R.id.color2).findViewById(R.id.container).getVisibility());
        colors.findViewById(R.id.color3).performClick();
        assertEquals(View.INVISIBLE, colors.findViewById(R.id.color1).findViewById(R.id.container).getVisibility());
        colors.getSupportActionBar().getCustomView().findViewById(R.id.ok).performClick();
        assertTrue(colors.isFinishing());
        Intent result = shadowOf(colors).getResultIntent();
        // The picker returns the chosen colour as a hex string under INTENT_CHAT_ROOM_COLOR; the
        // third swatch gives "#f0f8e2".
        assertEquals("#f0f8e2", result.getStringExtra("INTENT_CHAT_ROOM_COLOR"));

        // Robolectric does not carry a finished activity's result back to its caller, so the test
        // delivers it with the original request.
        shadowOf(room).receiveResult(request, Activity.RESULT_OK, result);
        // the server keeps the colour and system_color_room comes back to the room
        Backend.await(() -> room.findViewById(R.id.bg_view).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) room.findViewById(R.id.bg_view).getBackground()).getColor() == Color.parseColor("#f0f8e2"));
        // The colour is also read back from the server's channel info, which shows it was stored
        // and not only drawn.
        assertEquals("#f0f8e2", channelInfo().getRoomColor());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void maleOnlyGetsAToastForColours() throws Exception {
        open(male, female);

        room.findViewById(R.id.choice_room_color_btn).performClick();
        assertEquals(room.getString(R.string.chat_room_request_color_change, room.getReceiverUser().getNickname()),
                ShadowToast.getTextOfLatestToast());
        // A null here shows that the male's press starts no picker activity at all, only the
        // toast.
        assertNull(shadowOf(room).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renamingTheRoom() throws Exception {
        open(male, female);

        room.findViewById(R.id.make_roomname_btn).performClick();
        Intent request = shadowOf(room).peekNextStartedActivityForResult().intent;
        RoomNameActivity rename = ChatScreens.next(room, RoomNameActivity.class);
        ((EditText) rename.findViewById(R.id.edit_text)).setText("Our room");
        rename.getSupportActionBar().getCustomView().findViewById(R.id.ok).performClick();
        Backend.await(rename::isFinishing);
        // The rename screen has to finish with RESULT_OK before its result is passed back to the
        // room.
        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());

        // No data intent is passed, so the name that the back button shows has to come from the
        // room's own handling of the result.
        shadowOf(room).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("Our room", room.backBtn.getText().toString());
        assertEquals("Our room", channelInfo().getRoomName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followAndUnfollowThePartnerAndOpenTheirPages() throws Exception {
        // the partner has put up an album
        RetrofitService.getApi().addAlbum(server.state.login(female), female, RequestBody.create(
                MediaType.parse("application/json"), "{\"type\":\"photo\",\"images\":\"[]\",\"pin\":30}")).execute();
        open(male, female);

        room.heartBtn.performClick();
        Backend.await(() -> followings().size() == 1);
        // The drawables are compared by reference with the room's heartOn and heartOff fields, not
        // by their pixels.
        Backend.await(() -> room.heartBtn.getDrawable() == room.heartOn);
        room.heartBtn.performClick();
        // The second press has to undo the follow both on the server and in the icon before the
        // test goes on.
        Backend.await(() -> followings().isEmpty() && room.heartBtn.getDrawable() == room.heartOff);

        // the drawer opens the partner's album; the partner's row opens the profile
        assertEquals(View.VISIBLE, room.navGalleryButton.getVisibility());
        room.navGalleryButton.performClick();
        assertEquals(OpenAlbumActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // The looper is idled between the two clicks so that the first start is settled before the
        // profile click is checked.
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.user2_layout).performClick();
        Intent profile = shadowOf(room).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(female, profile.getStringExtra("INTENT_PROFILE_ACTIVITY"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingTheRoomClosesAndClearsIt() throws Exception {
        server.state.send(channelId, female, male, "text", "hello");
        open(male, female);

        room.findViewById(R.id.exit_btn).performClick();
        Rooms.clickDialogOk();
        Backend.await(room::isFinishing);
        // After leaving, the chat list manager no longer knows the channel, and the male side of
        // the server keeps no messages.
        assertNull(ChatListManager.getInstance().findByChannelId(channelId));
        assertTrue(messages("M").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void blockedRoomShowsABannerThatCloses() throws Exception {
        // This test skips open(): the block is created and loaded into BlockManager before the
        // room starts, so the room sees the block from its first frame.
        Backend.signIn(male);
        String token = UserSession.getInstance().getToken();
        RetrofitService.getApi().addBlock(token, male, female, "M").execute();
        BlockManager.getInstance().setBlocks(RetrofitService.getApi().blockList(token, male).execute().body().data);
        controller = Rooms.open(male, female);
        room = controller.get();

        assertEquals(View.VISIBLE, room.blockView.getVisibility());
        assertEquals(View.VISIBLE, room.blockCancelView.getVisibility());
        room.blockView.performClick();
        Rooms.clickDialogOk();
        // The room is expected to be finishing at once after the dialog, with no wait on the
        // backend.
        assertTrue(room.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(String me, String partner) throws Exception {
        controller = Rooms.open(me, partner);
        room = controller.get();
        Backend.await(() -> room.getChatListModel() != null);
    }

    /**
     * The gender letter picks whose side of the channel is listed, "M" or "F", starting at page 0
     * and using the current session's token.
     */
    private List<?> messages(String gender) throws Exception {
        return RetrofitService.getApi().messageList(UserSession.getInstance().getToken(), channelId, gender, 0)
                .execute().body().data;
    }

    /**
     * The channel id is read from the room itself, and the gender comes from the signed-in user,
     * so the info matches the side that opened the room.
     */
    private ChatListModel channelInfo() throws Exception {
        return RetrofitService.getApi().channelInfo(UserSession.getInstance().getToken(), room.channelId,
                UserSession.getInstance().user.getGender().toString()).execute().body().data;
    }

    /**
     * Lists whom the signed-in user follows; the heart test counts this list to see the follow and
     * the unfollow on the server.
     */
    private List<FollowingModel> followings() throws Exception {
        return RetrofitService.getApi().followingList(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId()).execute().body().data;
    }
}
