/*
 * Robolectric test of the purchased-albums screen, run against the stub backend. The album is
 * bought through the API before the screen opens, so the screen starts with one purchase. Each UI
 * step is then checked against the server: the filter, opening the image viewer, like and unlike,
 * the talk button, and deleting everything. `purchases` reads the signed-in member's purchase list
 * from the server and gives the ground truth for those checks.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;

import static kr.co.weltalio.amasia.common.album.open.OpenAlbumActivityTest.saleAlbum;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.click;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.dialogWithText;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurchasedAlbumActivityTest {
    /**
     * Stub backend from `Backend.start`, whose state the test seeds with users and an album.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Only a sign-out is needed here because this test never opens a chat connection.
        Backend.signOut();
    }

    /**
     * Uses the session's token and user id, so it is valid only between `Backend.signIn` and
     * sign-out.
     */
    private static List<PurchasedAlbumModel> purchases() throws Exception {
        return RetrofitService.getApi().purchasedAlbumList(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId()).execute().body().data;
    }

    @Test
    public void viewLikeAndDeletePurchasedAlbums() throws Exception {
        String femaleId = newUser(server, "F").get("userId").getAsString();
        long albumId = saleAlbum(server, femaleId, 50);
        JsonObject male = newUser(server, "M");
        // 100 pins on the server record cover the 50-pin album bought next.
        male.addProperty("pin", 100);
        Backend.signIn(male.get("userId").getAsString());
        // Bought directly through the API for 50 pins, so the screen under test loads an existing
        // purchase rather than making one.
        RetrofitService.getApi().purchaseAlbum(UserSession.getInstance().getToken(), male.get("userId").getAsString(),
                femaleId, albumId, 50).execute();

        PurchasedAlbumActivity albums = Robolectric.buildActivity(PurchasedAlbumActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for the single purchase to appear.
        Backend.await(() -> albums.adapter.getItemCount() == 1);
        click(albums.findViewById(R.id.sort_purchased_view));
        assertEquals(1, albums.adapter.getItemCount());

        // Measuring and laying out binds the rows; otherwise the view holder at position 0 would
        // be null.
        albums.recyclerView.measure(0, 0);
        albums.recyclerView.layout(0, 0, 1000, 3000);
        click(albums.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a row starts the image viewer; its intent is taken and used to build that screen
        // for real.
        Intent open = shadowOf(albums).getNextStartedActivity();
        PurchasedAlbumImageActivity image = Robolectric.buildActivity(PurchasedAlbumImageActivity.class, open).setup().get();
        // The counter reads "1/1" because `saleAlbum` posts an album holding a single image.
        assertEquals("1/1", image.countTextView.getText().toString());
        click(image.likeBtn);
        // The like is checked on the server record, where it also raises the album's like count
        // from 0 to 1.
        Backend.await(() -> purchases().get(0).isLiked());
        assertEquals(1, purchases().get(0).getAlbum().getLikeCount());
        // Waits until the viewer's own model shows the like, so the next tap is taken as an unlike
        // rather than a second like.
        Backend.await(() -> image.albumModel.isLiked());
        click(image.likeBtn);
        Backend.await(() -> !purchases().get(0).isLiked());
        assertEquals(0, purchases().get(0).getAlbum().getLikeCount());
        click(image.findViewById(R.id.talk_btn));
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(image).getNextStartedActivity().getComponent().getClassName());

        // Delete-all asks for confirmation first; after confirming, the empty view appears and the
        // server holds no purchases.
        click(albums.findViewById(R.id.delete_all));
        click(dialogWithText(albums.getString(R.string.purchased_album_delete_dialog_info)).findViewById(R.id.basic_dialog_right_btn));
        Backend.await(() -> albums.emptyView.getVisibility() == android.view.View.VISIBLE);
        assertTrue(purchases().isEmpty());
    }
}
