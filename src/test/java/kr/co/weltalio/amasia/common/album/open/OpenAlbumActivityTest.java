/*
 * Robolectric tests of buying a female member's photo album from her album screen, run against a
 * stub backend that `setUp` starts before every test. The static helpers are imported by other
 * album tests. `saleAlbum` seeds a priced album through the API. `connectChat` blocks until the
 * chat socket and its broker link are both up. `open` builds the screen the way the app does.
 * `tapItem` forces a layout so list rows exist. The purchase test seeds users, signs in, connects
 * chat and opens the screen, then checks pins, purchase status, the owner's chat message and the
 * list filters.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;

import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.click;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.dialogWithText;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OpenAlbumActivityTest {
    /**
     * Stub backend returned by `Backend.start`; tests read and change its `state` directly instead
     * of going through the app.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Chat is closed before the session is dropped, since `buyAlbumNeedsEnoughPins` leaves a
        // live chat connection behind.
        Backend.disconnectChat();
        Backend.signOut();
    }

    /** A photo album the female posts through the API, approved for sale; answers its id. */
    public static long saleAlbum(BackendServer server, String femaleId, int pin) throws Exception {
        // The token comes straight from the server state, so posting as the female leaves the
        // app's own `UserSession` untouched for the male who signs in later.
        String token = server.state.login(femaleId);
        JsonParams params = new JsonParams();
        params.put("type", "image");
        params.put("images", "[\"https://album-images.example/" + femaleId + ".png\"]");
        params.put("pin", pin);
        RetrofitService.getApi().addAlbum(token, femaleId, params.toRequestBody()).execute();
        // The id is read as entry 0 of her album list; this picks the right album because each
        // female from `newUser` is new and has posted only this one.
        long id = RetrofitService.getApi().myAlbumList(token, femaleId).execute().body().data.get(0).getId();
        // Approval is written into the server state directly rather than requested through the
        // API.
        server.state.reviewAlbum(id, "READY");
        return id;
    }

    /** The chat connection MainActivity opens (album purchases tell the owner through it). */
    public static void connectChat() throws Exception {
        ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        // `rabbitConnected` is private, so it is read by reflection; the wait ends only when both
        // the socket and that flag report connected.
        java.lang.reflect.Field rabbit = ChatSocketManager.class.getDeclaredField("rabbitConnected");
        rabbit.setAccessible(true);
        Backend.await(() -> manager.isConnected() && rabbit.getBoolean(manager));
    }

    /** Opens a female's albums as her profile's gallery button does. */
    public static OpenAlbumActivity open(String femaleId) throws Exception {
        // The owner is fetched with the signed-in session's token, so `Backend.signIn` must run
        // before this helper.
        UserModel female = RetrofitService.getApi().userInfo(UserSession.getInstance().getToken(), femaleId).execute().body().data;
        // The owner goes into `GlobalUserPool` as well as into the intent extra, matching what the
        // app has in place before this screen opens.
        GlobalUserPool.getInstance().put(femaleId, female);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenAlbumActivity.class);
        intent.putExtra("INTENT_OPENALBUM_USER", female);
        // `setup()` drives the activity through create, start and resume, so the album list starts
        // loading before this returns.
        return Robolectric.buildActivity(OpenAlbumActivity.class, intent).setup().get();
    }

    static void tapItem(OpenAlbumActivity albums, int position) {
        // A RecyclerView binds no rows until it is measured and laid out; without this,
        // `findViewHolderForAdapterPosition` gives null. The 1000x3000 box is large enough for the
        // first rows.
        albums.recyclerView.measure(0, 0);
        albums.recyclerView.layout(0, 0, 1000, 3000);
        click(albums.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void buyAlbumNeedsEnoughPins() throws Exception {
        JsonObject female = newUser(server, "F");
        String femaleId = female.get("userId").getAsString();
        long albumId = saleAlbum(server, femaleId, 50);
        JsonObject male = newUser(server, "M");
        String maleId = male.get("userId").getAsString();
        // `male` is the server's own record (later checks read pins back from it), so this gives
        // him 30 pins, less than the 50-pin price.
        male.addProperty("pin", 30);
        Backend.signIn(maleId);
        connectChat();
        OpenAlbumActivity albums = open(femaleId);
        Backend.await(() -> albums.adapter.getItemCount() == 1);
        // The confirm dialog is found by its message, which is the description text formatted with
        // the album's 50-pin price.
        String confirm = String.format(albums.getString(R.string.open_album_buy_dialog_desc), 50);

        // 30 pins: the offer to get pins, nothing bought
        tapItem(albums, 0);
        click(dialogWithText(confirm).findViewById(R.id.basic_dialog_right_btn));
        // With 30 pins against a price of 50, confirming leads to the not-enough-pins offer
        // instead of a purchase.
        assertTrue(dialogWithText(albums.getString(R.string.chat_room_not_enough_pin)) != null);

        // Server and local session are both raised to 80: the server record is set directly, and
        // the session's 30 plus 50 also gives 80.
        male.addProperty("pin", 80);
        UserSession.getInstance().user.addPin(50);
        tapItem(albums, 0);
        click(dialogWithText(confirm).findViewById(R.id.basic_dialog_right_btn));
        // The purchase completes asynchronously, so the test waits until the row carries a
        // purchase record.
        Backend.await(() -> albums.adapter.getItem(0).getPurchasedAlbum() != null);
        // 80 pins minus the 50-pin price leaves 30.
        assertEquals(30, UserSession.getInstance().user.getPin());
        assertEquals(PurchasedAlbumModel.Status.PURCHASED, albums.adapter.getItem(0).getStatus(albums.serverTime));
        // The chat room id is the male's id, an underscore, then the female's id; the purchase
        // posts one system message there, which is why chat was connected first.
        Backend.await(() -> server.state.messages(maleId + "_" + femaleId).size() == 1);
        assertEquals("system_album_buy", server.state.messages(maleId + "_" + femaleId).get(0).get("type").getAsString());
        assertEquals(albumId, albums.adapter.getItem(0).getAlbum().getId());

        // filters: the bought album is among the purchased ones; none has expired yet
        click(albums.findViewById(R.id.sort_purchased_view));
        assertEquals(1, albums.adapter.getItemCount());
        // The expired filter finds nothing, so it shows a toast and leaves the current single-item
        // list in place.
        click(albums.findViewById(R.id.sort_expired_view));
        assertEquals(albums.getString(R.string.purchased_album_sort_result_null), ShadowToast.getTextOfLatestToast());
        assertEquals(1, albums.adapter.getItemCount());
    }
}
