package kr.co.weltalio.amasia.main.chatlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.LoginActivity;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.main.chatlist.chatroom.MessageCache;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The way a chat test gets to its screen: own users, a login through LoginActivity, MainActivity, the chat link. */
public final class ChatScreens {
    private static int serial;
    private static ActivityController<MainActivity> main;

    private ChatScreens() {
    }

    /** A fresh account of this gender with the password "password1" and some pins. */
    public static String newUser(String gender, int pin) throws Exception {
        String userId = "p2c" + gender.toLowerCase() + System.currentTimeMillis() % 100000000 + "x" + (serial++);
        Backend.start().state.addUser(userId, State.sha256("password1"), gender, "Nick " + userId);
        Backend.start().state.setPin(userId, pin);
        return userId;
    }

    /** A text the partner sent in the room of the two, stored by the server (the guide-message call). */
    public static void partnerSays(String maleId, String femaleId, String senderId, String text) throws Exception {
        String token = Backend.start().state.login(senderId);
        String receiverId = senderId.equals(maleId) ? femaleId : maleId;
        String channelId = maleId + "_" + femaleId;
        JSONObject body = new JSONObject()
                .put("channel", new JSONObject().put("channelId", channelId).put("maleId", maleId)
                        .put("femaleId", femaleId).put("pin", 10))
                .put("message", new JSONObject().put("message", text).put("type", "text").put("senderId", senderId)
                        .put("receiverId", receiverId).put("channelId", channelId));
        RetrofitService.getApi().createGuideMessage(token,
                RequestBody.create(MediaType.parse("application/json"), body.toString())).execute();
    }

    /** Logs in on LoginActivity as a user does (after the splash's startup call) and opens MainActivity. */
    public static MainActivity login(String userId) throws Exception {
        MainScreens.start();
        Backend.signIn(userId);
        UserSession.getInstance().user = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText(userId);
        ((EditText) login.findViewById(R.id.login_password)).setText("password1");
        login.findViewById(R.id.login_button).performClick();
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main.get();
    }

    /** Connects the chat link MainActivity made, as its network listener does, and waits for RabbitMQ. */
    public static ChatSocketManager connect() throws Exception {
        final ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        final Field rabbit = ChatSocketManager.class.getDeclaredField("rabbitConnected");
        rabbit.setAccessible(true);
        Backend.await(() -> manager.isConnected() && rabbit.getBoolean(manager));
        return manager;
    }

    /** The screen the activity started last, which must be of this class, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Closes the chat link and empties the session and the managers login fills. */
    public static void reset() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
        ChatSocketManager manager = ChatSocketManager.getExistingInstance();
        if (manager != null) {
            manager.disconnect();
            manager.closeRabbitAsync();
            manager.clearInstance();
        }
        ChatListManager.getInstance().clear();
        BlockManager.getInstance().clear();
        FollowingManager.getInstance().clearFollowings();
        SubscribeManager.getInstance().getSubscribeList().clear();
        MessageCache.getInstance().clearAll();
        Backend.signOut();
    }
}
