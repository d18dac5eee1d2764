/*
 * Robolectric test of the recommended-albums screen, reached through the more button on the
 * purchased-albums screen. The test first checks that the default list holds only owners from
 * "KR". It then switches to the other-regions list, finds the album of a "JP" female seeded by the
 * test, and taps it. The tap must start `OpenAlbumActivity` carrying her `UserModel`. `position`
 * gives the adapter index of a given owner's album, or -1, and is polled until her album has
 * loaded.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.common.album.purchased.PurchasedAlbumActivity;
import kr.co.weltalio.amasia.model.UserModel;
import stubserver.BackendServer;

import static kr.co.weltalio.amasia.common.album.open.OpenAlbumActivityTest.saleAlbum;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.click;
import static kr.co.weltalio.amasia.common.profile.ProfileActivityTest.newUser;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendedAlbumActivityTest {
    /**
     * Stub backend from `Backend.start`, seeded with the female and her album.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Only a sign-out is needed; no chat connection is opened here.
        Backend.signOut();
    }

    @Test
    public void recommendedAlbumsByRegionOpenTheOwnersAlbums() throws Exception {
        JsonObject female = newUser(server, "F");
        // Giving her country "JP" keeps her album out of the "KR" default list, so it can only
        // show up after the others button is tapped.
        female.addProperty("country", "JP");
        String femaleId = female.get("userId").getAsString();
        saleAlbum(server, femaleId, 70);
        Backend.signIn(newUser(server, "M").get("userId").getAsString());
        // The purchased-albums screen is built only so that its more button can be tapped; the
        // intent it starts is used to build the recommended screen.
        PurchasedAlbumActivity purchased = Robolectric.buildActivity(PurchasedAlbumActivity.class).setup().get();
        click(purchased.findViewById(R.id.more_btn));
        RecommendedAlbumActivity recommended = Robolectric.buildActivity(RecommendedAlbumActivity.class,
                shadowOf(purchased).getNextStartedActivity()).setup().get();
        // The wait needs at least one album in the default list; if none loads, the test never
        // gets past it.
        Backend.await(() -> recommended.albumAdapter.getItemCount() > 0);
        for (int i = 0; i < recommended.albumAdapter.getItemCount(); i++) {
            assertEquals("KR", recommended.albumAdapter.getItem(i).getUser().getCountry());
        }

        click(recommended.othersBtn);
        Backend.await(() -> position(recommended, femaleId) >= 0);
        recommended.recyclerView.measure(0, 0);
        // A 30000-pixel-tall layout makes the list bind rows far down, so her row has a view
        // holder wherever it lands.
        recommended.recyclerView.layout(0, 0, 1000, 30000);
        click(recommended.recyclerView.findViewHolderForAdapterPosition(position(recommended, femaleId)).itemView);
        Intent open = shadowOf(recommended).getNextStartedActivity();
        assertEquals(OpenAlbumActivity.class.getName(), open.getComponent().getClassName());
        // The owner travels as a serializable `UserModel` under the same extra key that
        // `OpenAlbumActivityTest.open` uses.
        assertEquals(femaleId, ((UserModel) open.getSerializableExtra("INTENT_OPENALBUM_USER")).getUserId());
    }

    /**
     * A linear scan of the adapter that returns the first row whose owner id matches, or -1 when
     * none does, for example while loading.
     */
    private static int position(RecommendedAlbumActivity screen, String userId) {
        for (int i = 0; i < screen.albumAdapter.getItemCount(); i++) {
            if (userId.equals(screen.albumAdapter.getItem(i).getUserId())) {
                return i;
            }
        }
        return -1;
    }
}
