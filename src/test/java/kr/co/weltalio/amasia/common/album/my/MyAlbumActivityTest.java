/*
 * Tests the my-album screens against the stub backend, with each test signing in as a new female
 * user. Picked photos and recorded clips come back through captured intents whose results are fed
 * in by hand. The price screen then posts the album, and myAlbums reads it back through the API.
 * The video tests run with the Clips retriever shadow so clip lengths can be set. The last test
 * seeds two albums through the API, sets their review state on the server, and checks sorting, the
 * reload on resume, the block on new posts and the deletion of the rejected album.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.video.Clips;
import stubserver.BackendServer;

import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.click;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.dialogWithText;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.imageFile;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.signOut();
    }

    /**
     * A blocking API call with the session token for the signed-in user; the list comes back
     * newest first, which the last test relies on.
     */
    private static List<AlbumModel> myAlbums() throws Exception {
        return RetrofitService.getApi().myAlbumList(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId()).execute().body().data;
    }

    /**
     * Measure specs of 0 are unspecified, and the fixed 1000 by 3000 layout gives the list room to
     * bind its rows.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    @Test
    public void postPhotoAlbumWithPinPrice() throws Exception {
        Backend.signIn(newUser(server, "F").get("userId").getAsString());
        MyAlbumActivity albums = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        // The empty view shows once the empty list has loaded, so the new user starts with no
        // albums.
        Backend.await(() -> albums.emptyView.getVisibility() == android.view.View.VISIBLE);
        click(albums.findViewById(R.id.post_new));
        NewAlbumActivity album = Robolectric.buildActivity(NewAlbumActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        click(album.findViewById(R.id.add_all));
        Intent gallery = shadowOf(album).getNextStartedActivity();
        // The gallery is opened with a limit of nine pictures.
        assertEquals(9, gallery.getIntExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(imageFile("a1.png"));
        picked.add(imageFile("a2.png"));
        // Two image files come back as the gallery's picked list.
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("INTENT_ALBUM_IMG_LIST", picked));
        // The action bar's ok button moves on to the price screen.
        click(album.getSupportActionBar().getCustomView().findViewById(R.id.ok));

        NewAlbumPinSettingActivity price = Robolectric.buildActivity(NewAlbumPinSettingActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        // Progress 80 shows a price of 300 pins; only this one point of the progress-to-price
        // mapping is checked.
        price.seekBar.setProgress(80);
        assertEquals(String.format(price.getString(R.string.multimsg_pin2), 300), price.pinTextView.getText().toString());
        click(price.findViewById(R.id.ok_btn));
        // Posting is asynchronous; the price screen finishes once the album has been sent.
        Backend.await(price::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(price).getResultCode());
        AlbumModel posted = myAlbums().get(0);
        assertEquals(300, posted.getPin());
        assertEquals(2, posted.getImages().length);
        assertTrue(posted.getImages()[0].startsWith(server.baseUrl() + "files/"));
        // A new album is waiting for review.
        assertEquals(AlbumModel.Status.WAITING, posted.getStatus());
    }

    @Test
    @Config(shadows = Clips.Retriever.class)
    public void postRecordedVideoAlbum() throws Exception {
        Backend.signIn(newUser(server, "F").get("userId").getAsString());
        MyAlbumActivity albums = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        Backend.await(() -> albums.emptyView.getVisibility() == android.view.View.VISIBLE);
        click(albums.findViewById(R.id.post_new_video));
        NewVideoAlbumActivity album = Robolectric.buildActivity(NewVideoAlbumActivity.class,
                shadowOf(albums).getNextStartedActivity()).setup().get();
        // A clip of length 15000, which is accepted; 9999 in the next test is refused against a 10
        // to 30 limit.
        Uri clip = Clips.record("album.mp4", 15000);
        click(album.videoAddBtn);
        // Choosing recording in the source dialog starts the capture intent whose result is
        // returned just below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.recording));
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(clip));
        // videoModel is set only once the clip has been accepted.
        Backend.await(() -> album.videoModel != null);
        click(album.getSupportActionBar().getCustomView().findViewById(R.id.ok));

        NewAlbumPinSettingActivity price = Robolectric.buildActivity(NewAlbumPinSettingActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        // Ok with the seek bar untouched posts the default price, 100 as checked below.
        click(price.findViewById(R.id.ok_btn));
        Backend.await(price::isFinishing);
        AlbumModel posted = myAlbums().get(0);
        assertTrue(posted.isVideo());
        assertEquals(100, posted.getPin());
        assertTrue(posted.getVideoModel().getVideoURL().startsWith(server.baseUrl() + "files/"));
        assertTrue(posted.getVideoModel().getThumbURL().startsWith(server.baseUrl() + "files/"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = Clips.Retriever.class)
    public void videoAlbumNeedsATenToThirtySecondClip() throws Exception {
        Backend.signIn(newUser(server, "F").get("userId").getAsString());
        NewVideoAlbumActivity album = Robolectric.buildActivity(NewVideoAlbumActivity.class).setup().get();
        // With no clip, ok shows the minimum-length toast and starts nothing.
        click(album.getSupportActionBar().getCustomView().findViewById(R.id.ok));
        assertEquals(String.format(album.getString(R.string.video_min_time_err), 10), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(album).getNextStartedActivity());

        // 9999 falls just under the minimum, so the clip is refused with a dialog and videoModel
        // stays null.
        Uri clip = Clips.record("short.mp4", 9999);
        click(album.videoAddBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.recording));
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(clip));
        assertEquals(String.format(album.getString(R.string.video_min_max_time_err), 10, 30),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.basic_dialog_info_text)).getText().toString());
        assertEquals(null, album.videoModel);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rejectedAlbumBlocksPostingAndCanBeDeleted() throws Exception {
        JsonObject female = newUser(server, "F");
        Backend.signIn(female.get("userId").getAsString());
        // Two image albums with pins 100 then 200 are posted straight through the API, with the
        // pin in each image URL.
        for (int pin : new int[]{100, 200}) {
            kr.co.weltalio.amasia.network.JsonParams params = new kr.co.weltalio.amasia.network.JsonParams();
            params.put("type", "image");
            params.put("images", "[\"https://album-images.example/" + pin + ".png\"]");
            params.put("pin", pin);
            RetrofitService.getApi().addAlbum(UserSession.getInstance().getToken(),
                    UserSession.getInstance().user.getUserId(), params.toRequestBody()).execute();
        }
        // The API lists newest first, so index 1 is the pin-100 album; it is rejected and the
        // pin-200 one marked ready.
        long rejected = myAlbums().get(1).getId();
        server.state.reviewAlbum(rejected, "REJECTED");
        server.state.reviewAlbum(myAlbums().get(0).getId(), "READY");

        ActivityController<MyAlbumActivity> screen = Robolectric.buildActivity(MyAlbumActivity.class).setup();
        MyAlbumActivity albums = screen.get();
        // Waits until both albums are loaded; the default order is newest first, so pin 200 leads.
        Backend.await(() -> albums.albumAdapter.getAlbums() != null && albums.albumAdapter.getAlbums().size() == 2);
        assertEquals(200, albums.albumAdapter.getAlbums().get(0).getPin());
        // The oldest sort button puts pin 100 first.
        click(albums.findViewById(R.id.oldest));
        assertEquals(100, albums.albumAdapter.getAlbums().get(0).getPin());
        // Coming back reloads the list, which stays oldest first.
        List<AlbumModel> shown = albums.albumAdapter.getAlbums();
        screen.pause().resume();
        // Waits for a new list object, which shows the reload happened; the oldest-first choice
        // survives it.
        Backend.await(() -> albums.albumAdapter.getAlbums() != shown);
        assertEquals(100, albums.albumAdapter.getAlbums().get(0).getPin());
        click(albums.findViewById(R.id.post_new));
        // A rejected album blocks new posts with this toast.
        assertEquals(albums.getString(R.string.my_album_new_cant_2), ShadowToast.getTextOfLatestToast());

        // The rejection dialog text names the creation day of the rejected album, which is at
        // index 0 in oldest-first order.
        String reason = String.format(albums.getString(R.string.my_album_rejected_dialog),
                albums.albumAdapter.getAlbums().get(0).getFormattedCreatedDay());
        // Confirming the rejection dialog deletes that album; the screen then holds one album and
        // the server keeps only the pin-200 one.
        click(dialogWithText(reason).findViewById(R.id.basic_dialog_right_btn));
        Backend.await(() -> albums.albumAdapter.getAlbums().size() == 1);
        assertEquals(1, myAlbums().size());
        assertEquals(200, myAlbums().get(0).getPin());
    }
}
