/*
 * Robolectric tests of the profile screen, both another member's and the signed-in member's own,
 * run against the stub backend. The class also holds the static helpers that other test classes
 * import: `newUser`, `click`, `dialogWithText` and `imageFile`. Each test seeds users in the
 * server state and signs in, then builds the screen with `open`, which first fetches another
 * member into `GlobalUserPool`. It then taps views through `click`, which runs the main looper
 * after each tap, and checks started intents, dialogs, toasts, or the server and session records.
 * Teardown closes chat and signs out after every test.
 */
package kr.co.weltalio.amasia.common.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.my.MyAlbumActivity;
import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.common.gallery.Gallery;
import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity;
import kr.co.weltalio.amasia.main.myinfo.MyInfoChangeFirstMsgActivity;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.ImageActivity;
import kr.co.weltalio.amasia.ui.MyPinSettingActivity;
import kr.co.weltalio.amasia.ui.OtherPreferenceActivity;
import kr.co.weltalio.amasia.util.JsonArrayUtil;
import kr.co.weltalio.amasia.util.video.Clips;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * Counter shared by every test in the process; it keeps user ids apart even when two
     * `System.nanoTime` readings match.
     */
    private static int count;
    /**
     * Stub backend from `Backend.start`, recreated by `setUp` before each test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.disconnectChat();
        Backend.signOut();
    }

    /** A fresh account of the given gender ("M" or "F"), so tests never share server state. */
    public static JsonObject newUser(BackendServer server, String gender) {
        // The id is "p2e", the gender, the nanosecond time and the counter's old value; the
        // nickname then takes the incremented value. The first call, for example, ends its id in
        // "0" and gets "Nick1".
        String id = "p2e" + gender + System.nanoTime() + (count++);
        // The password is stored as `State.sha256` of "password1". The returned object is the
        // server's live record, so `addProperty` calls on it later change what the backend holds.
        JsonObject user = server.state.addUser(id, State.sha256("password1"), gender, "Nick" + count);
        user.addProperty("imageUrl", "https://profile-images.example/" + id + ".png");
        return user;
    }

    /** Opens a profile as the member list does: the user is put in the pool, then the screen starts. */
    static ProfileActivity open(String userId) throws Exception {
        // The signed-in member's own profile is not fetched. Other members are fetched with the
        // session token, so a sign-in has to come first.
        if (!userId.equals(UserSession.getInstance().user.getUserId())) {
            GlobalUserPool.getInstance().put(userId, RetrofitService.getApi()
                    .userInfo(UserSession.getInstance().getToken(), userId).execute().body().data);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        // Only the user id travels in the intent; the screen resolves the rest itself.
        intent.putExtra("INTENT_PROFILE_ACTIVITY", userId);
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    /** Her own profile's background edit button, tapped once she is logged in. */
    private static ProfileBackgroundImageChangeActivity openBackgroundChange(String femaleId) throws Exception {
        // Signing in as the female first makes `open` show her own profile, where the background
        // edit button belongs.
        Backend.signIn(femaleId);
        ProfileActivity profile = open(femaleId);
        click(profile.bgEditBtn);
        return Robolectric.buildActivity(ProfileBackgroundImageChangeActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    public static void click(View view) {
        // `performClick` runs the listener synchronously; the idle afterwards runs any work it
        // posted to the main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // `getNextStartedActivity` removes the intent it returns, so each started screen is
        // reported once; this gives null when nothing new has been started.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The shown dialog whose message is the given text, or null. */
    public static Dialog dialogWithText(String text) {
        // Checks every dialog shown so far in the test and returns the first one still showing
        // whose info text matches exactly. Dialogs without `basic_dialog_info_text` are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView info = dialog.findViewById(R.id.basic_dialog_info_text);
            if (dialog.isShowing() && info != null && text.equals(info.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** A small image file in the app's cache, as the gallery or camera hands back. */
    public static String imageFile(String name) throws Exception {
        // Writes into the app's cache directory; a second call with the same name overwrites the
        // earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void maleViewsFemaleProfileAndFollowsHer() throws Exception {
        JsonObject female = newUser(server, "F");
        female.addProperty("statusMessage", "Hi there");
        // `bgImages` is kept as a JSON array inside a string, so this gives her one background
        // image.
        female.addProperty("bgImages", "[\"https://images.example/bg1.png\"]");
        String femaleId = female.get("userId").getAsString();
        Backend.signIn(newUser(server, "M").get("userId").getAsString());

        ProfileActivity profile = open(femaleId);
        assertEquals("Hi there", profile.descTextView.getText().toString());
        click(profile.profileImageView);
        Intent image = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        // Tapping the profile photo starts `ImageActivity` with her `imageUrl` as a single URL
        // extra.
        assertEquals(female.get("imageUrl").getAsString(), image.getStringExtra("INTENT_IMAGE_ACTIVITY_URL"));
        click(profile.backgroundImageView);
        Intent bg = shadowOf(profile).getNextStartedActivity();
        // The background tap passes an array of URLs, whose first entry is the seeded image.
        assertEquals("https://images.example/bg1.png", bg.getStringArrayExtra("INTENT_IMAGE_ACTIVITY_URLS")[0]);

        click(profile.heartBtn);
        // The follow is awaited in the local `FollowingManager` and then confirmed on the server
        // through `follows`.
        Backend.await(() -> FollowingManager.getInstance().isFollowing(femaleId));
        assertTrue(follows(femaleId));
        click(profile.heartBtn);
        Backend.await(() -> !FollowingManager.getInstance().isFollowing(femaleId));
        assertFalse(follows(femaleId));
        // A final idle runs anything still posted to the main looper before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the signed-in member's following list on the server for this user id.
     */
    private static boolean follows(String userId) throws Exception {
        for (FollowingModel f : RetrofitService.getApi().followingList(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId()).execute().body().data) {
            if (userId.equals(f.getUser().getUserId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void femaleVoiceGreetingPlaysFromItsUrl() throws Exception {
        JsonObject female = newUser(server, "F");
        // The voice URL points at the stub server's files path.
        String url = server.baseUrl() + "files/voice.3gp";
        // The greeting is nested JSON in strings: an object whose "voice" field is itself a JSON
        // string holding the "url".
        female.addProperty("greetingMessage", new JSONObject().put("voice", new JSONObject().put("url", url).toString()).toString());
        Backend.signIn(newUser(server, "M").get("userId").getAsString());
        ArrayList<DataSource> played = new ArrayList<>();
        // Records every data source the player opens and reports each as 1000 ms long with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });

        ProfileActivity profile = open(female.get("userId").getAsString());
        click(profile.voicePlayBtn);
        assertEquals(DataSource.toDataSource(url), played.get(0));
        // The first tap starts playback and shows the pause icon; the second tap stops it and
        // brings back the play icon.
        assertSame(profile.pauseDrawable, profile.voicePlayBtn.getDrawable());
        click(profile.voicePlayBtn);
        assertSame(profile.playDrawable, profile.voicePlayBtn.getDrawable());
        // The media info provider is static, so it is reset here to keep it from reaching later
        // tests.
        ShadowMediaPlayer.resetStaticState();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void maleSendsStarsToFemale() throws Exception {
        JsonObject male = newUser(server, "M");
        male.addProperty("star", 30);
        String femaleId = newUser(server, "F").get("userId").getAsString();
        Backend.signIn(male.get("userId").getAsString());
        // The same chat connect and wait as `OpenAlbumActivityTest.connectChat`, inlined here.
        ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        java.lang.reflect.Field rabbit = ChatSocketManager.class.getDeclaredField("rabbitConnected");
        rabbit.setAccessible(true);
        Backend.await(() -> manager.isConnected() && rabbit.getBoolean(manager));

        ProfileActivity profile = open(femaleId);
        click(profile.containerView.findViewById(R.id.send_star));
        Dialog stars = ShadowDialog.getLatestDialog();
        // Choosing 10 stars brings up a confirm dialog whose text is formatted with 10.
        click(stars.findViewById(R.id.star10));
        click(dialogWithText(String.format(profile.getString(R.string.star_dialog_send_info), 10))
                .findViewById(R.id.basic_dialog_right_btn));
        // 30 stars minus the 10 sent leaves 20, in both the session and the server record.
        Backend.await(() -> UserSession.getInstance().user.getStar() == 20);
        assertEquals(20, male.get("star").getAsInt());
        assertEquals(1000, server.state.user(femaleId).get("pin").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void femalePreferencesCostHundredPins() throws Exception {
        JsonObject female = newUser(server, "F");
        // Seven preference codes, kept as a JSON array inside a string.
        female.addProperty("preferences", "[\"A00\",\"A01\",\"A02\",\"B00\",\"B01\",\"C00\",\"C01\"]");
        JsonObject male = newUser(server, "M");
        male.addProperty("pin", 99);
        Backend.signIn(male.get("userId").getAsString());
        ProfileActivity profile = open(female.get("userId").getAsString());
        // The buy offer is found by its text, which is formatted with her nickname.
        String offer = String.format(profile.getString(R.string.preference_other_buy), female.get("nickname").getAsString());

        // 99 pins: the offer leads to the pin purchase dialog, nothing is charged
        click(profile.containerView.findViewById(R.id.profile_more));
        // The offer dialog appears asynchronously, so the test polls for it.
        Backend.await(() -> dialogWithText(offer) != null);
        click(dialogWithText(offer).findViewById(R.id.basic_dialog_right_btn));
        assertNotNull(dialogWithText(profile.getString(R.string.more_not_enough_pin)));
        // With 99 pins the offer leads to the not-enough-pins dialog and the server balance stays
        // at 99.
        assertEquals(99, male.get("pin").getAsInt());

        // 100 pins buy the view once; the next look is free
        male.addProperty("pin", 100);
        UserSession.getInstance().user.addPin(1);
        click(profile.containerView.findViewById(R.id.profile_more));
        Backend.await(() -> dialogWithText(offer) != null);
        click(dialogWithText(offer).findViewById(R.id.basic_dialog_right_btn));
        Backend.await(() -> OtherPreferenceActivity.class.getName().equals(started(profile)));
        // 100 pins minus the 100-pin price leaves 0 on the server and in the session.
        assertEquals(0, male.get("pin").getAsInt());
        assertEquals(0, UserSession.getInstance().user.getPin());
        // A second look reaches the preference screen again, and the balance stays at 0.
        click(profile.containerView.findViewById(R.id.profile_more));
        Backend.await(() -> OtherPreferenceActivity.class.getName().equals(started(profile)));
        assertEquals(0, male.get("pin").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileOpensChatAlbumAndSubscription() throws Exception {
        Backend.signIn(newUser(server, "M").get("userId").getAsString());
        // "jiwoo" and "seoyeon" are not created by `newUser`; they must already exist in the stub
        // server's state for `open` to fetch them.
        ProfileActivity profile = open("jiwoo");
        click(profile.containerView.findViewById(R.id.start_chat));
        assertEquals(ChatRoomActivity.class.getName(), started(profile));
        click(profile.containerView.findViewById(R.id.gallery));
        assertEquals(OpenAlbumActivity.class.getName(), started(profile));

        ProfileActivity publisher = open("seoyeon");
        // The publish button becomes visible only after the profile loads, so the test waits for
        // it.
        Backend.await(() -> publisher.publishImageBtn.getVisibility() == android.view.View.VISIBLE);
        click(publisher.publishImageBtn);
        assertEquals(PublishActivity.class.getName(), started(publisher));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownProfileImageComesFromTheGallery() throws Exception {
        String maleId = newUser(server, "M").get("userId").getAsString();
        Backend.signIn(maleId);
        ProfileActivity profile = open(maleId);
        click(profile.profileImgEditBtn);
        // Images are added in this order: beach.png to DCIM, menu.png to Pictures, then face.png
        // to DCIM. The later check for "/face" shows that tile 0 in DCIM is the newer face.png.
        Gallery.addImage("DCIM", "beach.png");
        Gallery.addImage("Pictures", "menu.png");
        Gallery.addImage("DCIM", "face.png");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gallery));
        Gallery.pick(profile, "DCIM", 0);
        // The upload is done once the server's `imageUrl` points under the stub's files path; the
        // session copy is awaited separately after that.
        Backend.await(() -> server.state.user(maleId).get("imageUrl").getAsString().startsWith(server.baseUrl() + "files/"));
        assertTrue(server.state.user(maleId).get("imageUrl").getAsString().contains("/face"));
        Backend.await(() -> UserSession.getInstance().user.getImageUrl().startsWith(server.baseUrl()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void defaultImageOffersAChangeInsteadOfTheViewer() throws Exception {
        String femaleId = newUser(server, "F").get("userId").getAsString();
        Backend.signIn(femaleId);
        ProfileActivity profile = open(femaleId);
        click(profile.profileImgEditBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.set_default));
        // Setting the default image is confirmed only once both the server record and the session
        // hold the "default_female" URL.
        Backend.await(() -> server.state.user(femaleId).get("imageUrl").getAsString().contains("default_female")
                && UserSession.getInstance().user.getImageUrl().contains("default_female"));
        shadowOf(Looper.getMainLooper()).idle();

        // With the default image in place, a tap opens no viewer and leaves a dialog showing
        // instead.
        click(profile.profileImageView);
        assertNull(started(profile));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backgroundImagesAreUploadedAndSaved() throws Exception {
        JsonObject female = newUser(server, "F");
        female.addProperty("bgImages", "[\"https://images.example/old.png\"]");
        String femaleId = female.get("userId").getAsString();
        ProfileBackgroundImageChangeActivity change = openBackgroundChange(femaleId);
        // Laid out so that the row with the plus button at position 1, after the existing image at
        // 0, has a view holder.
        change.recyclerView.measure(0, 0);
        change.recyclerView.layout(0, 0, 900, 2000);
        Gallery.addImage("DCIM", "sea.png");
        Gallery.addImage("DCIM", "sky.png");
        click(change.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.plus_btn));
        // `peekNextStartedActivity` leaves the intent in place, so `Gallery.pick` can still take
        // it next. The gallery is asked to allow at most 8 picks.
        assertEquals(8, shadowOf(change).peekNextStartedActivity().getIntExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 0));
        // Tiles 1 and then 0 are picked, which gives sea.png and then sky.png; the saved list
        // keeps that order after the old image.
        Gallery.pick(change, "DCIM", 1, 0);

        click(change.getSupportActionBar().getCustomView().findViewById(R.id.ok));
        // Pressing OK uploads the images and saves them, then finishes the screen; the wait ends
        // at the finish.
        Backend.await(change::isFinishing);
        org.json.JSONArray saved = new org.json.JSONArray(female.get("bgImages").getAsString());
        assertEquals("https://images.example/old.png", saved.getString(0));
        assertTrue(saved.getString(1).startsWith(server.baseUrl() + "files/") && saved.getString(1).contains("/sea"));
        assertTrue(saved.getString(2).contains("/sky"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = Clips.Retriever.class)
    public void femaleRecordsBackgroundVideo() throws Exception {
        String femaleId = newUser(server, "F").get("userId").getAsString();
        ProfileBackgroundImageChangeActivity change = openBackgroundChange(femaleId);
        Uri clip = Clips.record("bg.mp4", 12000);
        click(change.videoAddBtn);
        Intent camera = shadowOf(change).getNextStartedActivity();
        // The add button starts the system video capture; its result is delivered by hand with the
        // recorded clip as data.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        shadowOf(change).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(clip));
        Backend.await(() -> change.video != null);
        assertEquals(View.VISIBLE, change.videoThumbImageview.getVisibility());

        click(change.getSupportActionBar().getCustomView().findViewById(R.id.ok));
        Backend.await(change::isFinishing);
        // `bgVideo` is stored as a string that `VideoModel` parses. Both the video and its
        // thumbnail must have been uploaded to the stub's files path.
        VideoModel saved = new VideoModel(server.state.user(femaleId).get("bgVideo").getAsString());
        assertTrue(saved.getVideoURL().startsWith(server.baseUrl() + "files/"));
        assertTrue(saved.getThumbURL().startsWith(server.baseUrl() + "files/"));
        assertEquals(saved.getVideoURL(), UserSession.getInstance().user.getBgVideo().getVideoURL());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = Clips.Retriever.class)
    public void backgroundVideoMustLastFiveToTwentySeconds() throws Exception {
        String femaleId = newUser(server, "F").get("userId").getAsString();
        ProfileBackgroundImageChangeActivity change = openBackgroundChange(femaleId);
        // 4999 ms is just under the 5-second minimum and 21000 ms is over the 20-second maximum.
        // Each clip gets its own refusal toast, and no video is kept.
        long[] lengths = {4999, 21000};
        String[] refusals = {String.format(change.getString(R.string.video_min_time_err), 5),
                String.format(change.getString(R.string.video_max_time_err), 20)};
        for (int i = 0; i < lengths.length; i++) {
            Uri clip = Clips.record("clip" + i + ".mp4", lengths[i]);
            click(change.videoAddBtn);
            shadowOf(change).receiveResult(shadowOf(change).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(clip));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(change.video);
        assertEquals(View.VISIBLE, change.videoAddBtn.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusMessageRefusesRestrictedWords() throws Exception {
        JsonObject male = newUser(server, "M");
        Backend.signIn(male.get("userId").getAsString());
        UserSession.getInstance().blockedUserIds = JsonArrayUtil.toStringList(
                new JSONObject(UserSession.getInstance().startup.getRestrictWords()).getJSONArray("restrictWords"));
        ProfileActivity profile = open(male.get("userId").getAsString());
        click(profile.descEditBtn);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());
        DescriptionActivity edit = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        EditText text = edit.findViewById(R.id.description_edit_text);

        // Text containing a restricted word is refused with a toast and the screen stays open. The
        // clean text then saves and finishes the screen.
        text.setText("buy spam here");
        click(edit.findViewById(R.id.description_ok_btn));
        assertEquals(edit.getString(R.string.restrict_word_warning), ShadowToast.getTextOfLatestToast());
        text.setText("Good morning");
        click(edit.findViewById(R.id.description_ok_btn));
        Backend.await(edit::isFinishing);
        assertEquals("Good morning", male.get("statusMessage").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void femaleOwnerShortcuts() throws Exception {
        String femaleId = newUser(server, "F").get("userId").getAsString();
        Backend.signIn(femaleId);
        ProfileActivity profile = open(femaleId);
        // A female member's own profile shows the first-message alert view.
        assertEquals(android.view.View.VISIBLE, profile.containerView.findViewById(R.id.first_msg_alret).getVisibility());
        click(profile.containerView.findViewById(R.id.first_msg));
        assertEquals(MyInfoChangeFirstMsgActivity.class.getName(), started(profile));
        // On her own profile the gallery button opens `MyAlbumActivity`, where a male viewing
        // another member gets `OpenAlbumActivity`.
        click(profile.containerView.findViewById(R.id.gallery));
        assertEquals(MyAlbumActivity.class.getName(), started(profile));
        click(profile.containerView.findViewById(R.id.pin));
        assertEquals(MyPinSettingActivity.class.getName(), started(profile));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
