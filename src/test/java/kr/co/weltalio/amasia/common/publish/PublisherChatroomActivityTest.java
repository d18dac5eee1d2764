/*
 * Signs in as the publisher, connects the chat socket, loads the publisher info, and then opens
 * the publisher's chat room. It sends a text and checks that the text shows as the last row and as
 * the newest post on the server.
 */
package kr.co.weltalio.amasia.common.publish;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PublishPostModel;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.RetrofitService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublisherChatroomActivityTest {

    @After
    public void tearDown() {
        Backend.disconnectChat();
        Backend.signOut();
    }

    @Test
    public void publisherPostsTextToFans() throws Exception {
        Backend.signIn("seoyeon");
        ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        Backend.await(manager::isConnected);
        // the chat list loads the publisher's info before its row 0 opens this screen
        UserSession.getInstance().refreshPublisherInfo(null);
        Backend.await(() -> UserSession.getInstance().publishInfo != null);

        final PublisherChatroomActivity activity = Robolectric.buildActivity(PublisherChatroomActivity.class).setup().get();
        Backend.await(() -> activity.adapter.getItemCount() > 0);
        // nanoTime makes the text unique, so the checks below cannot match an earlier post.
        final String text = "Hello fans " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.message_edittext)).setText(text);
        activity.findViewById(R.id.send_btn).performClick();
        // The last adapter row holding the text shows the post was appended on screen.
        Backend.await(() -> activity.adapter.getItemCount() > 0
                && text.equals(activity.adapter.getMessageAt(activity.adapter.getItemCount() - 1).getMessage()));

        // Page 0 of the server's post list is read; its first entry is expected to be the newest
        // post.
        PublishPostModel newest = RetrofitService.getApi()
                .publishPostList(UserSession.getInstance().getToken(), "seoyeon", 0).execute().body().data.get(0);
        assertEquals(text, newest.getMessage());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
