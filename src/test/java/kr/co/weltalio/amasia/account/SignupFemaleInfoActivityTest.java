/*
 * Drives the female sign-up screen end to end against the stub backend. A photo is picked through
 * the gallery option of the photo dialog, and a voice greeting is recorded in a fragment; the next
 * button enables only once both are in. setUp keeps the backend handle so the stored account can
 * be read at the end, and tearDown signs out so session state does not carry into other tests. The
 * test checks that the main screen opens flagged as coming from registration, and that the server
 * holds gender F and a greeting whose voice URL points under the server's files path.
 */
package kr.co.weltalio.amasia.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.util.AudioRecorder;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 1.11: a woman signs up with a profile photo and a recorded voice greeting (both are needed). */
@RunWith(RobolectricTestRunner.class)
public class SignupFemaleInfoActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void signsUpWithPhotoAndVoice() throws Exception {
        // The returned id is the key later used to read the created account from the server state.
        String id = Screens.signupUser("F");
        // Granted before the screen is built, so the recording step runs with microphone
        // permission already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        final SignupFemaleInfoActivity screen = Robolectric.buildActivity(SignupFemaleInfoActivity.class).setup().get();

        screen.findViewById(R.id.profile_holder).performClick();
        // Runs pending main-looper work so the photo-source dialog is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        // Hands back the gallery result for the captured request: a one-item list of image paths
        // under the extra key the gallery result uses.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("INTENT_ALBUM_IMG_LIST",
                new ArrayList<>(Collections.singletonList(Screens.photo(screen)))));
        // The photo step finishes asynchronously; polling until imageUrl is set means the photo
        // has been taken in before next is checked.
        Backend.await(() -> screen.imageUrl != null);
        // a photo alone is not enough
        assertFalse(screen.findViewById(R.id.next_btn).isEnabled());

        screen.findViewById(R.id.record_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment recording = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // what the microphone recorded (the host's recorder writes no file)
        Field recorder = recording.getClass().getDeclaredField("recorder");
        recorder.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream(((AudioRecorder) recorder.get(recording)).getFilePath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'});
        }
        // Lets just over a second of real time pass before sending the recording.
        Thread.sleep(1100);
        recording.getView().findViewById(R.id.send_btn).performClick();
        // Next becomes enabled only after the voice is sent, now that a photo is already in.
        Backend.await(() -> screen.findViewById(R.id.next_btn).isEnabled());

        screen.findViewById(R.id.next_btn).performClick();
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("fromRegister", false));

        JsonObject account = server.state.user(id);
        assertEquals("F", account.get("gender").getAsString());
        // greetingMessage is stored as a JSON string whose voice entry is itself a JSON string, so
        // two nested parses are needed before url can be read.
        String voiceUrl = new JSONObject(new JSONObject(account.get("greetingMessage").getAsString())
                .getString("voice")).getString("url");
        assertTrue(voiceUrl.startsWith(server.baseUrl() + "files/"));
    }
}
