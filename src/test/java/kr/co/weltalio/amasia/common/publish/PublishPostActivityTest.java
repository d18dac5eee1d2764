/*
 * Tests the publisher-post screen as a subscribed fan. Setup gives a new fan 300 pins and 20
 * stars, subscribes the fan to the publisher for 30 days over the API, and loads the subscription
 * list into SubscribeManager. It then connects the chat socket and builds the screen with the
 * publisher id; teardown undoes the connection, the list and the sign-in. One test reads the
 * posts, sends stars and opens a chat. The other checks that the screen finishes on resume once
 * the subscription is gone.
 */
package kr.co.weltalio.amasia.common.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishPostActivityTest {
    private BackendServer server;
    private String fan;
    private ActivityController<PublishPostActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        fan = "fan" + System.nanoTime();
        server.state.addUser(fan, State.sha256("password1"), "M", "Fan");
        server.state.setPin(fan, 300);
        // 20 stars so that sending 10 leaves 20 - 10 = 10, the value both the session and the
        // server are checked against.
        server.state.user(fan).addProperty("star", 20);
        Backend.signIn(fan);
        JsonParams params = new JsonParams();
        params.put("userId", fan);
        params.put("publisherId", "seoyeon");
        params.put("pin", 300);
        params.put("days", 30);
        // The 300 pins set on the fan above match the pin value sent with this 30-day
        // subscription.
        RetrofitService.getApi().subscribe(UserSession.getInstance().getToken(), params.toRequestBody()).execute();
        // the subscriptions MainActivity loads at start (they also put the publishers in the pool)
        final boolean[] loaded = {false};
        // The listener sets a one-element flag so the await below can see the load finish;
        // onFailure leaves the flag false.
        SubscribeManager.getInstance().loadSubscribeList(new SubscribeManager.SubscribeListListener() {
            public void onFailure() {
            }

            public void onSuccess() {
                loaded[0] = true;
            }
        });
        Backend.await(() -> loaded[0]);
        ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        Backend.await(manager::isConnected);

        // the chat list's publisher-post row opens the screen with the publisher's id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class);
        intent.putExtra("publisherId", "seoyeon");
        // setup() takes the screen through create, start and resume, so each test begins with the
        // screen resumed and visible.
        controller = Robolectric.buildActivity(PublishPostActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        Backend.disconnectChat();
        SubscribeManager.getInstance().setSubscribeList(new ArrayList<>());
        Backend.signOut();
    }

    @Test
    public void readPostsSendStarsAndChat() throws Exception {
        final PublishPostActivity activity = controller.get();
        Backend.await(() -> activity.adapter.getItemCount() > 0);
        boolean shown = false;
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            // Any row with the welcome text counts, wherever it sits in the list.
            shown |= "Welcome to my channel!".equals(activity.adapter.getMessage(i).getMessage());
        }
        assertTrue(shown);
        Button title = activity.getSupportActionBar().getCustomView().findViewById(R.id.title_btn);
        // The action bar title carries the publisher's display name.
        assertTrue(title.getText().toString().startsWith("Seoyeon"));

        // each ButterKnife click is let through once the looper has run
        activity.findViewById(R.id.star_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.star10).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_dialog_right_btn).performClick();
        // The session's star count reaching 10 shows the send finished; the server value is then
        // read to confirm the stars were charged there too.
        Backend.await(() -> UserSession.getInstance().user.getStar() == 10);
        assertEquals(10, server.state.user(fan).get("star").getAsInt());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.chat_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closesOnReturnOnceTheSubscriptionHasEnded() throws Exception {
        // the posts were read while the subscription still ran
        Backend.await(() -> controller.get().adapter.getItemCount() > 0);
        // Only the local list drops the publisher and the server subscription stays as it is, so
        // the test exercises the local list alone.
        SubscribeManager.getInstance().removeSubscribe("seoyeon");
        // Pausing and then resuming stands for returning to the screen; resume is where the ended
        // subscription is expected to close it.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
