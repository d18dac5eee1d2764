/*
 * Follows one inquiry from the help screen to the saved thread on the stub BackendServer.
 * CSActivity starts FeedbackActivity, whose new button starts FeedbackChatActivity. The chat
 * screen refuses a text that is too short, then sends a text and a photo, and its messages list
 * grows by one each time. The list is then paused and resumed and must show one thread of two
 * items. Opening that thread shows the greeting row followed by both items. tearDown signs out.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.ArrayList;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.ui.SelectableButton;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.9: a new 1:1 inquiry thread with a text and a photo, then listed among the user's threads and opened again. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void newThreadWithTextAndPhotoIsListed() throws Exception {
        BackendServer server = Backend.start();
        Screens.signInNewUser("M", "KR", 30, 0);
        CSActivity cs = Robolectric.buildActivity(CSActivity.class).setup().get();
        Screens.click(cs, R.id.cs_feedback);
        Intent listIntent = shadowOf(cs).getNextStartedActivity();
        ActivityController<FeedbackActivity> list = Robolectric.buildActivity(FeedbackActivity.class, listIntent).setup();
        Screens.click(list.get(), R.id.new_btn);
        FeedbackChatActivity chat = Screens.next(list.get(), FeedbackChatActivity.class);

        ((SelectableButton) chat.findViewById(R.id.type2)).button.performClick();
        // The type2 button's inner button was clicked just before this, and the saved text's type
        // is later expected to be 2. This one field is used for both sends.
        EditText text = chat.findViewById(R.id.message_edittext);
        text.setText("Hi");
        Screens.click(chat, R.id.send_btn);
        // "Hi" is refused with the too-short toast and is not added to the messages.
        assertEquals(chat.getString(R.string.feedback_chat_too_short), ShadowToast.getTextOfLatestToast());

        text.setText("My pins did not arrive.");
        Screens.click(chat, R.id.send_btn);
        // Two messages means the opening greeting plus this text.
        Backend.await(() -> chat.messages.size() == 2);

        Screens.click(chat, R.id.gallery_btn);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        // An 8 by 8 PNG written to the cache directory with ImageIO, returned as the gallery's
        // pick list.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("INTENT_ALBUM_IMG_LIST", paths));
        Backend.await(() -> chat.messages.size() == 3);

        // The test relies on pausing and resuming the list to bring the new thread into the
        // adapter.
        list.pause().resume();
        Backend.await(() -> list.get().adapter.getCount() == 1);
        ArrayList<?> thread = (ArrayList<?>) list.get().adapter.getItem(0);
        // The saved thread holds only the text and the photo; the greeting is not among its items.
        assertEquals(2, thread.size());
        FeedbackModel first = (FeedbackModel) thread.get(0);
        FeedbackModel second = (FeedbackModel) thread.get(1);
        assertEquals("My pins did not arrive.", first.getMessage());
        assertEquals(2, first.getType());
        // The photo is saved as a non-text item whose message is a URL on the stub server.
        assertTrue(!second.isText() && second.getMessage().startsWith(server.baseUrl()));

        // Clicking the first row reopens the thread in a new chat screen.
        list.get().listView.performItemClick(null, 0, 0);
        RecyclerView shown = Screens.next(list.get(), FeedbackChatActivity.class).recyclerView;
        // Three rows: the greeting string, the text, and a row with a photo view.
        assertEquals(3, shown.getChildCount());
        assertEquals(chat.getString(R.string.feedback_chat_first_msg), text(shown.getChildAt(0)));
        assertEquals("My pins did not arrive.", text(shown.getChildAt(1)));
        assertNotNull(shown.getChildAt(2).findViewById(R.id.photo_imageview));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.message_textview)).getText().toString();
    }
}
