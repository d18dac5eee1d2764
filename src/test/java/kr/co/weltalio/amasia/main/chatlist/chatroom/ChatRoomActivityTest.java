/*
 * Robolectric tests of what is sent from an open ChatRoomActivity between a new man with 500 pins
 * and a new woman with 0, against the stub backend. open builds the room through Rooms and waits
 * until its channel is loaded and the send button is enabled. Each test acts through the room's
 * views and dialogs, then checks server state: stored finds the first message of a type in channel
 * male + "_" + female, which is the same id whichever of the two opens the room. dialogWith finds
 * the newest showing dialog that contains a view.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.app.Activity;
import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.common.gallery.Gallery;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchasePinDialogTest;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.ChatPinSettingActivity;
import kr.co.weltalio.amasia.ui.EmoticonDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.AudioRecorder;
import kr.co.weltalio.amasia.util.video.Clips;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3.1–3.8: what a user sends from an open chat room (own users, so pins and stars are theirs). */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    /**
     * The stub backend, kept to read users, messages and payments straight from its state.
     */
    private BackendServer server;
    private ActivityController<ChatRoomActivity> controller;
    private ChatRoomActivity room;
    private String male;
    private String female;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        male = ChatScreens.newUser("M", 500);
        // Fresh accounts per test so pins and stars start at 500 and 0 each time.
        female = ChatScreens.newUser("F", 0);
    }

    @After
    public void tearDown() {
        Rooms.close(controller);
    }

    @Test
    public void maleTextPaysTheRoomPin() throws Exception {
        // Sending one text moves the room pin of 10 from him to her: his 500 becomes 490 on the
        // session and the server, her 0 becomes 10.
        open(male, female);
        ((EditText) room.findViewById(R.id.message_edittext)).setText("Hello there");
        room.findViewById(R.id.send_btn).performClick();
        Backend.await(() -> stored("text") != null);
        assertEquals("Hello there", stored("text").get("message").getAsString());
        assertEquals(490, UserSession.getInstance().user.getPin());
        assertEquals(490, server.state.user(male).get("pin").getAsInt());
        assertEquals(10, server.state.user(female).get("pin").getAsInt());
        // The input box is emptied after a send.
        assertEquals("", ((EditText) room.findViewById(R.id.message_edittext)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tooFewPinsSendNothingAndBuyingStaysUnpaid() throws Exception {
        // Five pins are below the 10 a text costs here, so the send is refused.
        server.state.setPin(male, 5);
        open(male, female);
        ((EditText) room.findViewById(R.id.message_edittext)).setText("Hello there");
        room.findViewById(R.id.send_btn).performClick();
        // The refusal shows a dialog whose info text is the not-enough-pin string; its right
        // button leads to the pin purchase sheet.
        Dialog notEnough = dialogWith(R.id.basic_dialog_info_text);
        assertEquals(room.getString(R.string.chat_room_not_enough_pin),
                ((TextView) notEnough.findViewById(R.id.basic_dialog_info_text)).getText().toString());
        notEnough.findViewById(R.id.basic_dialog_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PurchasePinDialog);

        // 3.7: the room's own pin button opens the same sheet; a pack bought there stays unpaid
        room.onPinClicked();
        PurchasePinDialog pins = (PurchasePinDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        pins.findViewById(R.id.purchase_pin_layout1).performClick();
        // PurchasePinDialogTest.playStore answers the store purchase for this activity.
        PurchasePinDialogTest.playStore(room);
        shadowOf(Looper.getMainLooper()).idle();
        // After the purchase flow, the dialog is no longer purchasing, no payment was recorded,
        // pins stay 5 on both session and server, and the refused text was never stored.
        assertFalse(pins.purchasing);
        assertEquals(0, server.state.payments(male).size());
        assertEquals(5, UserSession.getInstance().user.getPin());
        assertEquals(5, server.state.user(male).get("pin").getAsInt());
        assertEquals(0, server.state.messages(male + "_" + female).size());
    }

    @Test
    public void emoticonIsSent() throws Exception {
        open(male, female);
        room.findViewById(R.id.emoticon_btn).performClick();
        EmoticonDialog dialog = (EmoticonDialog) ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        // The dialog's window is measured 480 wide and at most 800 high, then laid out at its
        // measured height, so the ViewPager pages get sizes and their tiles exist.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 480, decor.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // the emoticons open on their first page
        assertEquals(0, ((ViewPager) decor.findViewById(R.id.viewpager)).getCurrentItem());
        // emoticonView returns the first clickable view tagged with an Emoticon, searching depth
        // first.
        View first = emoticonView(dialog.getWindow().getDecorView());
        first.performClick();
        Backend.await(() -> stored("emoticon") != null);
        // The stored emoticon message equals the tapped tile's tag as text, and the dialog closes
        // after the pick.
        assertEquals(first.getTag().toString(), stored("emoticon").get("message").getAsString());
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void starsBoughtWithPinsAreGiftedToHer() throws Exception {
        // the star packages come with the splash screen's startup answer
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Star packages arrive with the splash screen's startup call, so the test waits until the
        // session holds them.
        Backend.await(() -> !UserSession.getInstance().starPurchases.isEmpty());
        open(male, female);
        room.findViewById(R.id.star_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SendStarDialog send = (SendStarDialog) ShadowDialog.getLatestDialog();
        send.findViewById(R.id.star1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no stars yet, picking one star sends nothing.
        assertEquals(0, server.state.messages(male + "_" + female).size());

        // buy stars with pins from the star sheet
        send.findViewById(R.id.purchase_star).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseStarDialog buy = (PurchaseStarDialog) ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.star_layout1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog with a right button is the confirmation of the pin-paid star purchase.
        dialogWith(R.id.basic_dialog_right_btn).findViewById(R.id.basic_dialog_right_btn).performClick();
        Backend.await(() -> UserSession.getInstance().user.getStar() > 0);
        int stars = UserSession.getInstance().user.getStar();
        // Stars and pins on the session must equal the server's, and pins must have dropped below
        // 500.
        assertEquals(stars, server.state.user(male).get("star").getAsInt());
        assertEquals(UserSession.getInstance().user.getPin(), server.state.user(male).get("pin").getAsInt());
        assertTrue(UserSession.getInstance().user.getPin() < 500);

        // gift one star: she gets 100 pins
        room.findViewById(R.id.star_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.star1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the gift stores a "system_star" message of "1", raises her pins from 0 to 100
        // and takes one star from him.
        dialogWith(R.id.basic_dialog_right_btn).findViewById(R.id.basic_dialog_right_btn).performClick();
        Backend.await(() -> stored("system_star") != null);
        assertEquals("1", stored("system_star").get("message").getAsString());
        assertEquals(100, server.state.user(female).get("pin").getAsInt());
        assertEquals(stars - 1, UserSession.getInstance().user.getStar());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void femaleSetsTheRoomPin() throws Exception {
        // The woman opens the room this time; the pin setting area starts ChatPinSettingActivity.
        open(female, male);
        room.findViewById(R.id.pin_change_area).performClick();
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatPinSettingActivity.class.getName(), intent.getComponent().getClassName());
        ChatPinSettingActivity setting = Robolectric.buildActivity(ChatPinSettingActivity.class, intent).setup().get();
        SeekBar seekBar = setting.findViewById(R.id.seekBar);
        // Raising the seek bar by 10 is expected to give a room pin of 20 in the result.
        seekBar.setProgress(seekBar.getProgress() + 10);
        setting.findViewById(R.id.ok_btn).performClick();
        Backend.await(setting::isFinishing);
        int pin = shadowOf(setting).getResultIntent().getIntExtra("INTENT_PIN", 0);
        assertEquals(20, pin);
        // Robolectric does not route results between separately built activities, so the setting's
        // result is handed to the room by hand.
        shadowOf(room).receiveResult(intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        Backend.await(() -> stored("system_pin") != null);
        assertEquals(String.valueOf(pin), stored("system_pin").get("message").getAsString());
        // The server's channel, read with gender "F", must hold the new pin.
        assertEquals(pin, RetrofitService.getApi().channelInfo(UserSession.getInstance().getToken(),
                male + "_" + female, "F").execute().body().data.getPin());
        // The room shows the pin followed by "P", such as "20P".
        Backend.await(() -> (pin + "P").equals(((TextView) room.findViewById(R.id.pin_textview)).getText().toString()));
    }

    @Test
    public void cameraPhotoIsUploadedAndSent() throws Exception {
        open(male, female);
        room.findViewById(R.id.camera_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(room).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo where the room asked, then answers OK
        Field path = ChatRoomActivity.class.getDeclaredField("pendingPhotoPath");
        // The room's pendingPhotoPath is read by reflection, and an 8×8 JPEG is written there in
        // place of the camera app.
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(room))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answering OK to the capture intent lets the room pick up the photo; the send button then
        // sends it.
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, new Intent());
        room.findViewById(R.id.send_btn).performClick();
        Backend.await(() -> stored("photo") != null);
        // The photo message is a JSON string whose url must lie under the stub server's "files/"
        // path and answer 200, proving the upload was stored.
        String url = new JSONObject(stored("photo").get("message").getAsString()).getString("url");
        assertTrue(url.startsWith(server.baseUrl() + "files/"));
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
        // The photo costs the same 10 pins as a text: 500 becomes 490.
        assertEquals(490, server.state.user(male).get("pin").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void voiceClipIsUploadedAndSent() throws Exception {
        // RECORD_AUDIO is granted beforehand so the voice screen can start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        open(male, female);
        room.findViewById(R.id.voice_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment voice = room.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's recorder is read by reflection to get the path it records to.
        Field recorder = VoiceRecordingFragment.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        // Robolectric's MediaRecorder writes no file: the clip is written here
        String path = ((AudioRecorder) recorder.get(voice)).getFilePath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A few bytes make the clip file exist and be non-empty so it can be uploaded.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'});
        }
        View send = voice.getView().findViewById(R.id.send_btn);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(send.isEnabled()); // under a second: refused, still recording
        // Waiting 1100 ms passes the one-second minimum, so the second press sends.
        Thread.sleep(1100);
        send.performClick();
        Backend.await(() -> stored("voice") != null);
        String url = new JSONObject(stored("voice").get("message").getAsString()).getString("url");
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
        // After upload the local clip is deleted and the voice fragment is removed.
        assertFalse(new File(path).exists());
        Backend.await(() -> room.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null);
    }

    @Test
    @Config(shadows = Clips.Retriever.class)
    public void recordedVideoIsUploadedAndSent() throws Exception {
        open(male, female);
        record(Clips.record("chat.mp4", 4000));
        Backend.await(() -> stored("video") != null);
        // The video message holds a "video" field that is itself a JSON string, with both the clip
        // and thumbnail URLs under "files/" and fetchable.
        JSONObject video = new JSONObject(new JSONObject(stored("video").get("message").getAsString()).getString("video"));
        for (String key : new String[]{"videoURL", "thumbURL"}) {
            assertTrue(video.getString(key).startsWith(server.baseUrl() + "files/"));
            assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(video.getString(key)).build())
                    .execute().code());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = Clips.Retriever.class)
    public void recordedVideoMustLastOneToTenSeconds() throws Exception {
        open(male, female);
        // 999 and 11000 ms fall outside the 1–10 second range, so each shows the formatted error,
        // which is dismissed; nothing is stored.
        for (long millis : new long[]{999, 11000}) {
            record(Clips.record("chat" + millis + ".mp4", millis));
            assertEquals(String.format(room.getString(R.string.video_min_max_time_err), 1, 10), ((TextView)
                    dialogWith(R.id.basic_dialog_info_text).findViewById(R.id.basic_dialog_info_text)).getText().toString());
            Rooms.clickDialogOk();
        }
        assertEquals(0, server.state.messages(male + "_" + female).size());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = Clips.Retriever.class)
    public void videoPickedFromTheDeviceIsSent() throws Exception {
        // the first tile lasts too long for a chat: only the second one is sent
        Gallery.addVideo("long.mp4", 12000);
        // The 12-second clip is tile 0, so choose with index 1 picks the 4-second one.
        Gallery.addVideo("trip.mp4", 4000);
        open(male, female);
        room.findViewById(R.id.video_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Gallery.choose(room, 1);
        Backend.await(() -> stored("video") != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Bottom [camera] → [video]; the camera app answers with this clip. */
    private void record(Uri clip) {
        // The camera button's dialog offers video; that starts a video-capture intent, answered OK
        // with the clip as its data URI.
        room.findViewById(R.id.camera_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(room).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(clip));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(String me, String partner) throws Exception {
        controller = Rooms.open(me, partner);
        room = controller.get();
        // Sends are made only once the room has its channel model and the send button is enabled.
        Backend.await(() -> room.getChatListModel() != null && room.sendBtn.isEnabled());
    }

    private JsonObject stored(String type) {
        // Messages are looked up by the channel id male + "_" + female.
        List<JsonObject> messages = server.state.messages(male + "_" + female);
        for (JsonObject message : messages) {
            if (type.equals(message.get("type").getAsString())) {
                return message;
            }
        }
        return null;
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back so the topmost showing match wins; none found fails
        // the test.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog");
    }

    private static View emoticonView(View view) {
        // A match needs an Emoticon tag and a click listener; otherwise children are searched in
        // order and the first hit is returned.
        if (view.getTag() instanceof Emoticon && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = emoticonView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
