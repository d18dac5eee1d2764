/*
 * Robolectric tests cover what a user does with the messages in an open room: opening
 * self-deleting photo, video and voice messages, switching off translation, deleting messages, and
 * sending after the partner's profile picture changes. Before the room opens, messages are seeded
 * on the stub server through server.state.send with the channel, the two users, a type and a
 * payload. The click and delete helpers act on the info_layout of the row at an adapter position.
 * The assertions compare the room's adapter with the server's stored messages, which are indexed
 * in the order they were sent.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.video.AMVideoActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3.9–3.11: what a user does with the messages of an open chat room (own users and channel). */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomMessagesTest {
    private BackendServer server;
    private ActivityController<ChatRoomActivity> controller;
    private ChatRoomActivity room;
    private String male;
    private String female;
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
        // Every test opens the room through the open() helper, so Rooms.close gets the controller
        // it left.
        Rooms.close(controller);
    }

    @Test
    public void autoDeletePhotoExpiresOnceViewed() throws Exception {
        String url = server.baseUrl() + "files/1/photo.png";
        // The payload is a JSON string with the file URL and setExpired true, which makes the
        // photo one that can be viewed only once.
        server.state.send(channelId, female, male, "photo", "{\"url\":\"" + url + "\",\"setExpired\":true}");
        open();

        click(0);
        Intent photo = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatPhotoImageActivity.class.getName(), photo.getComponent().getClassName());
        // The photo screen receives the whole MessageModel, and its message text is the photo URL.
        assertEquals(url, ((MessageModel) photo.getSerializableExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA")).getMessage());
        // the room and the server mark the photo expired (system_expired comes back through RabbitMQ)
        Backend.await(() -> room.messageAdapter.getMessage(0).isExpired());
        // Index 0 in the server's list is the only message sent, and its isExpired flag must now
        // be true.
        assertTrue(server.state.messages(channelId).get(0).get("isExpired").getAsBoolean());

        // the photo screen counts down and then closes itself
        ChatPhotoImageActivity viewer = Robolectric.buildActivity(ChatPhotoImageActivity.class, photo).setup().get();
        Backend.await(() -> "9".equals(viewer.autoDeleteTextView.getText().toString()));
        // Setting the counter to zero skips the rest of the countdown instead of waiting through
        // it.
        viewer.remainingSeconds = 0;
        Backend.await(viewer::isFinishing);

        // an expired photo no longer opens
        click(0);
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void autoDeleteVideoPlaysInThePlayer() throws Exception {
        // the partner's upload of a wide thumbnail
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image is 40 pixels wide and 20 high; being wider than tall is what makes isLandscape
        // come out true below.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // The thumbnail is uploaded through uploadForSignup so that the message points to a URL
        // the stub server really serves.
        String thumb = RetrofitService.getApi().uploadForSignup("video_thumb", MultipartBody.Part.createFormData("file",
                "thumb.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))).execute().body().data;
        String clip = server.baseUrl() + "files/0/clip.mp4";
        String video = new JSONObject().put("videoURL", clip).put("thumbURL", thumb).toString();
        // The video details travel as a JSON string nested under "video", next to setExpired in
        // the outer object.
        server.state.send(channelId, female, male, "video", new JSONObject().put("video", video).put("setExpired", true).toString());
        open();

        click(0);
        // The test waits until some activity has been started, instead of asserting straight after
        // the tap.
        Backend.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent player = shadowOf(room).getNextStartedActivity();
        assertEquals(clip, player.getStringExtra("videoURL"));
        assertTrue(player.getBooleanExtra("isLandscape", false));
        Backend.await(() -> room.messageAdapter.getMessage(0).isExpired());
        ActivityController<AMVideoActivity> screen = Robolectric.buildActivity(AMVideoActivity.class, player).setup();
        assertNotNull(((PlayerView) screen.get().findViewById(R.id.player_view)).getPlayer());
        // The player activity is taken through pause, stop and destroy, so its player is not left
        // running after the test.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void autoDeleteVoiceExpiresWhenPlayed() throws Exception {
        String url = server.baseUrl() + "files/0/voice.m4a";
        // Registers the URL with Robolectric's media player shadow with a duration of 3000 ms and
        // no preparation delay, which matches the message's "time" of 3000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        server.state.send(channelId, female, male, "voice", "{\"url\":\"" + url + "\",\"time\":3000,\"setExpired\":true}");
        open();

        click(0);
        assertEquals(MessageModel.VoiceStatus.PLAYING, room.messageAdapter.getMessage(0).getVoiceStatus());
        // The voice message's expiry is checked on the server, where the playback leads to it
        // being marked.
        Backend.await(() -> server.state.messages(channelId).get(0).get("isExpired").getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void partnersTextIsTranslatedUntilSwitchedOff() throws Exception {
        // Setting the partner's language to "ja" is what makes the room translate her text; the
        // stub is expected to answer with the text prefixed by "[ko] ".
        server.state.user(female).addProperty("lang", "ja");
        server.state.send(channelId, female, male, "text", "konnichiwa");
        open();

        Backend.await(() -> "[ko] konnichiwa".equals(translation().getText().toString())
                && translation().getVisibility() == View.VISIBLE);

        room.translateView.performClick();
        Rooms.clickDialogOk();
        // After the dialog, the room reports translation as off and hides both its switch and the
        // translated line of row 0.
        assertFalse(room.isTranslateEnabled());
        assertEquals(View.GONE, room.translateSwitchView.getVisibility());
        assertEquals(View.GONE, translation().getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingMessagesMovesTheLastMessageBackAndEmptiesTheRoom() throws Exception {
        server.state.send(channelId, female, male, "text", "hello");
        server.state.send(channelId, female, male, "text", "are you there?");
        open();

        // deleting the newest: the room's last message in the chat list becomes the one before
        delete(1);
        Backend.await(() -> room.messageAdapter.getItemCount() == 1);
        assertEquals("hello", room.getChatListModel().getLastMessageModel().getMessage());
        // Adapter position 1 and server index 1 are both the newest message, which now carries an
        // mDeleted field.
        assertTrue(server.state.messages(channelId).get(1).has("mDeleted"));

        // deleting the only one left drops the room from the chat list
        delete(0);
        Backend.await(() -> room.messageAdapter.getItemCount() == 0
                && server.state.messages(channelId).get(0).has("mDeleted"));
        assertNull(ChatListManager.getInstance().findByChannelId(channelId));
        // Once the last message is gone, the male side's message list on the server comes back
        // empty.
        assertTrue(RetrofitService.getApi().messageList(UserSession.getInstance().getToken(), channelId, "M", 0)
                .execute().body().data.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void afterOlderMessagesLoadOrOneIsDeletedTheRowPressedIsTheOneDeleted() throws Exception {
        // The loop sends 31 messages, numbered 0 to 30, which is one more than the first page
        // shows, as the count of 31 after loading the older ones shows.
        for (int i = 0; i <= 30; i++) {
            server.state.send(channelId, female, male, "text", "message " + i);
        }
        open();
        // the first page's oldest rows are shown
        room.recyclerView.scrollToPosition(0);
        // Row 0 is fetched after scrolling to the top; the holder it returns is not used.
        Rooms.row(room, 0);

        // the pull at the top loads the oldest message above the rows shown
        room.loadInitialMessages();
        Backend.await(() -> room.messageAdapter.getItemCount() == 31);
        // With all 31 rows loaded, position 8 holds server message 8, so that is the one marked
        // while message 7 stays as it was.
        delete(8);
        Backend.await(() -> room.messageAdapter.getItemCount() == 30);
        assertTrue(server.state.messages(channelId).get(8).has("mDeleted"));
        assertFalse(server.state.messages(channelId).get(7).has("mDeleted"));

        // the rows below the deleted one moved up
        delete(8);
        Backend.await(() -> room.messageAdapter.getItemCount() == 29);
        assertTrue(server.state.messages(channelId).get(9).has("mDeleted"));
        assertFalse(server.state.messages(channelId).get(10).has("mDeleted"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void herNewPictureSeenOnHerProfileLeavesTheRoomWorking() throws Exception {
        // Her picture URL is set before the room opens, so the room's first rows are built with
        // the old image.
        server.state.user(female).addProperty("imageUrl", "https://profile-images.example/old.png");
        server.state.send(channelId, female, male, "text", "hello");
        open();
        Rooms.row(room, 0);

        // she changes her picture; he opens her profile from her message's avatar, which fetches it
        server.state.user(female).addProperty("imageUrl", "https://profile-images.example/new.png");
        Rooms.row(room, 0).itemView.findViewById(R.id.profile_imageview).performClick();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        // Opening the profile fetches the partner again, and the shared user pool must end up
        // holding the new URL.
        Backend.await(() -> "https://profile-images.example/new.png".equals(GlobalUserPool.getInstance().get(female).getImageUrl()));
        profile.pause().stop().destroy();

        ((EditText) room.findViewById(R.id.message_edittext)).setText("nice picture");
        room.findViewById(R.id.send_btn).performClick();
        // Sending one message gives two rows, and both must still bind after the partner's record
        // in the pool was replaced.
        Backend.await(() -> room.messageAdapter.getItemCount() == 2);
        assertNotNull(Rooms.row(room, 1));
        assertNotNull(Rooms.row(room, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() throws Exception {
        controller = Rooms.open(male, female);
        room = controller.get();
        Backend.await(() -> room.getChatListModel() != null);
    }

    private TextView translation() {
        return Rooms.row(room, 0).itemView.findViewById(R.id.translate_textview);
    }

    /** Long-presses the row and confirms the deletion. */
    private void delete(int position) {
        // A long press on the row's info area opens the delete dialog, which the next line
        // confirms.
        Rooms.row(room, position).itemView.findViewById(R.id.info_layout).performLongClick();
        Rooms.clickDialogOk();
    }

    private void click(int position) {
        Rooms.row(room, position).itemView.findViewById(R.id.info_layout).performClick();
        // The main looper is idled so that any activity the tap starts is recorded before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
