/*
 * Tests editing one's own profile from the My info tab against the stub BackendServer started in
 * setUp. Each test makes a new account with MyInfoScreen.newUser, opens the app up to that tab
 * with MyInfoScreen.open, taps a fragment button through clickCommon and drives the screen it
 * starts. started and returnResult together stand in for the startActivityForResult round trip,
 * and they must be called in that order for the same request. Assertions read the account back
 * from server.state and check the texts the fragment shows; tearDown closes the screen.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;
import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.ui.PreferenceActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.1, 10.2 and the first-preferences reward of 8.4: editing one's own profile from the My info tab. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoFragmentTest {
    private BackendServer server;
    private MyInfoScreen screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        MyInfoScreen.close(screen);
    }

    /**
     * Idles the main looper after the click, so listeners and posted work run before the test
     * looks at the outcome.
     */
    private void clickCommon(int id) {
        screen.fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the account has no such field, instead of failing on a missing property.
     */
    private String serverField(String userId, String field) {
        return server.state.user(userId).has(field) ? server.state.user(userId).get(field).getAsString() : null;
    }

    /** Starts the screen the tab started for a result, and hands its result back to the tab. */
    private <T extends Activity> T started(Class<T> type) {
        // Only peeks, so the request stays queued for returnResult, which takes it off again;
        // started must therefore come first.
        ShadowActivity.IntentForResult request = shadowOf(screen.main.get()).peekNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    private void returnResult(Activity from) {
        // Passes the finished screen's result code and data to MainActivity as the answer to the
        // request started earlier, then idles so the tab can react.
        ShadowActivity.IntentForResult request = shadowOf(screen.main.get()).getNextStartedActivityForResult();
        shadowOf(screen.main.get()).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileImageFromDefaultCameraOrGallery() throws Exception {
        final String userId = MyInfoScreen.newUser(server, "imgm", "M");
        screen = MyInfoScreen.open(userId);

        clickCommon(R.id.profile_img_edit_btn);
        // First path: the default image, awaited until the account's imageUrl is the male default.
        MyInfoScreen.dialog(ProfileImageChangeDialog.class).findViewById(R.id.set_default).performClick();
        Backend.await(() -> "https://profile-images.example/default_male.png".equals(serverField(userId, "imageUrl")));

        clickCommon(R.id.profile_img_edit_btn);
        MyInfoScreen.dialog(ProfileImageChangeDialog.class).findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera path is checked only by the capture intent's action; taking that request off
        // the queue leaves the gallery request next.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen.main.get()).getNextStartedActivityForResult().intent.getAction());

        clickCommon(R.id.profile_img_edit_btn);
        MyInfoScreen.dialog(ProfileImageChangeDialog.class).findViewById(R.id.gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen.main.get()).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A 4 by 4 PNG written to a temp file, whose path is handed back as the gallery's pick
        // list.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(screen.main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_ALBUM_IMG_LIST", picked));
        // uploaded as the profile image, then stored on the account
        Backend.await(() -> serverField(userId, "imageUrl").startsWith(server.baseUrl()));
        // no step of the three reported a failed upload
        for (BasicDialog dialog = MyInfoScreen.dialog(BasicDialog.class); dialog != null; dialog = null) {
            // This body runs at most once, and only when a BasicDialog is showing; a shown one
            // must not carry the upload failure text.
            assertTrue(!dialog.isShowing() || !screen.main.get().getString(R.string.upload_image_fail)
                    .equals(((TextView) dialog.findViewById(R.id.basic_dialog_info_text)).getText().toString()));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationAndStatusMessage() throws Exception {
        final String userId = MyInfoScreen.newUser(server, "locm", "M");
        screen = MyInfoScreen.open(userId);

        clickCommon(R.id.edit_location_btn);
        MyInfoChangeLocationActivity location = started(MyInfoChangeLocationActivity.class);
        ((Spinner) location.findViewById(R.id.spinner_province)).setSelection(4);
        // Idling between the two spinners lets the province selection's handlers run before a city
        // is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) location.findViewById(R.id.spinner_city)).setSelection(1);
        // The test waits until the screen finishes before passing its result back to the tab.
        location.findViewById(R.id.myinfo_change_location_ok_btn).performClick();
        Backend.await(location::isFinishing);
        returnResult(location);
        // Province index 4 must be saved as this province name. The city is checked against
        // whatever the city spinner shows at index 1.
        assertEquals("부산광역시", serverField(userId, "province"));
        String city = ((Spinner) location.findViewById(R.id.spinner_city)).getSelectedItem().toString();
        assertEquals(city, serverField(userId, "city"));
        // The tab shows province and city together, so the province name is removed and the rest
        // trimmed before comparing.
        assertEquals(city, ((TextView) screen.fragment.getView().findViewById(R.id.location_textview)).getText().toString().replace("부산광역시", "").trim());

        clickCommon(R.id.edit_msg_btn);
        DescriptionActivity description = started(DescriptionActivity.class);
        EditText edit = description.findViewById(R.id.description_edit_text);
        // a restricted word of the startup settings is refused
        edit.setText("buy spam here");
        // The refused text leaves the server's status message at the "Hi" that newUser seeded.
        description.findViewById(R.id.description_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(description.getString(R.string.restrict_word_warning), ShadowToast.getTextOfLatestToast());
        assertEquals("Hi", serverField(userId, "statusMessage"));
        edit.setText("Coffee lover");
        description.findViewById(R.id.description_ok_btn).performClick();
        Backend.await(description::isFinishing);
        returnResult(description);
        assertEquals("Coffee lover", serverField(userId, "statusMessage"));
        assertEquals("Coffee lover", ((TextView) screen.fragment.getView().findViewById(R.id.profile_message_textview)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickPreferences(PreferenceActivity screen, List<IPreference> rows, int... entries) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int entry : entries) {
            // Entries are counted from 1 and shifted by one more for the adapter, so entry 3
            // clicks position 4. A negative entry clicks position rows.size() + 1, for example 11
            // for ten rows.
            int position = entry < 0 ? rows.size() + 1 : entry + 1;
            // Scrolling first makes the RecyclerView lay out that row, since
            // findViewHolderForAdapterPosition only finds holders that are laid out.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWomanHasTheFemaleGrade() throws Exception {
        screen = MyInfoScreen.open(MyInfoScreen.newUser(server, "gradef", "F"));
        assertEquals(Grade.GRADE_FEMALE.getDisplayName(screen.main.get()),
                ((TextView) screen.fragment.getView().findViewById(R.id.grade_textview)).getText().toString());
    }

    @Test
    public void firstPreferencesEarn300PinsOnce() throws Exception {
        final String userId = MyInfoScreen.newUser(server, "prefm", "M");
        screen = MyInfoScreen.open(userId);
        List<IPreference> rows = PreferenceGroup.getAll(Gender.MALE);
        // Both become 1-based entries for pickPreferences, taken from the male row list the screen
        // uses.
        int a = rows.indexOf(PreferenceGroup.A) + 1;
        int b = rows.indexOf(PreferenceGroup.B) + 1;

        clickCommon(R.id.style_btn);
        PreferenceActivity first = started(PreferenceActivity.class);
        // Picks the two rows, then the negative entry; after that the screen is expected to finish
        // on its own.
        pickPreferences(first, rows, a, b, -1);
        Backend.await(first::isFinishing);
        returnResult(first);
        // The first save is rewarded: the account holds 300 pins, the first payment is of type
        // reward, and the stored JSON array holds the two picks.
        assertEquals(300, server.state.user(userId).get("pin").getAsInt());
        assertEquals("reward", server.state.payments(userId).get(0).get("type").getAsString());
        assertEquals(2, new org.json.JSONArray(serverField(userId, "preferences")).length());
        assertEquals(screen.main.get().getString(R.string.pref_ok_toast), ((TextView) MyInfoScreen.dialog(BasicDialog.class)
                .findViewById(R.id.basic_dialog_info_text)).getText().toString());

        // a later change is saved without another reward
        clickCommon(R.id.style_btn);
        PreferenceActivity second = started(PreferenceActivity.class);
        // Adds the row after B. The count goes from 2 to 3, so the two earlier picks stay selected
        // when the screen opens again.
        pickPreferences(second, rows, b + 1, -1);
        Backend.await(second::isFinishing);
        returnResult(second);
        assertEquals(3, new org.json.JSONArray(serverField(userId, "preferences")).length());
        // Pins and the single payment stay as they were, so the reward is paid once.
        assertEquals(300, server.state.user(userId).get("pin").getAsInt());
        assertEquals(1, server.state.payments(userId).size());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
