package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.session.UserSession;
import io.socket.client.IO;
import io.socket.client.Socket;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.SignupUserModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.HashUtil;
import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A message the other user of a channel, signed up through the replacement's own API, sends reaches the app's
 * open chat room, relayed by the backend replacement's chat server through RabbitMQ (the real rabbitmq-server
 * must run on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRelayTest {
    private BackendServer server;
    private Socket partner;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        if (partner != null) {
            partner.disconnect();
        }
        Backend.disconnectChat();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void partnersMessageReachesTheOpenChatRoom() throws Exception {
        // the startup settings and the login of seed member "minjun" (a male), as the app does them
        Backend.signIn("minjun");

        // the partner signs up through the replacement's own API
        final String partnerId = "p" + Long.toString(System.nanoTime(), 36);
        final String channelId = "minjun_" + partnerId;
        SignupUserModel signup = new SignupUserModel();
        signup.userId = partnerId;
        signup.password = HashUtil.sha256("password1");
        signup.gender = "F";
        signup.nickname = "Partner";
        assertTrue(RetrofitService.getApi().userSignup(signup).execute().body().success);

        // the partner's profile, as the member list or chat list puts it in the pool
        AMResponse<UserModel> partnerInfo = RetrofitService.getApi()
                .userInfo(UserSession.getInstance().getToken(), partnerId).execute().body();
        GlobalUserPool.getInstance().put(partnerId, partnerInfo.data);

        // the chat connection MainActivity opens: socket.io, then RabbitMQ once the device token is checked
        final ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        final Field rabbitConnected = ChatSocketManager.class.getDeclaredField("rabbitConnected");
        rabbitConnected.setAccessible(true);
        Backend.await(() -> manager.isConnected() && rabbitConnected.getBoolean(manager));

        // open the room with the partner, with the intent ChatRoomActivity.startChatRoom builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class);
        intent.putExtra("INTENT_CHAT_ROOM_RECEIVER", partnerId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityController<ChatRoomActivity> controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        final ChatRoomActivity room = controller.get();

        // the partner logs in through the replacement's API and sends from its own socket.io client
        JsonParams partnerLogin = new JsonParams();
        partnerLogin.put("userId", partnerId);
        partnerLogin.put("password", HashUtil.sha256("password1"));
        String partnerToken = RetrofitService.getApi().userLogin(partnerLogin.toRequestBody()).execute().body().data.getToken();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        partner = IO.socket(server.chatUrl(), options);
        final CountDownLatch connected = new CountDownLatch(1);
        partner.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        partner.connect();
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        partner.emit("chatSocketLogin", new JSONObject().put("userId", partnerId).put("deviceToken", "partner-device"));
        partner.emit("chat_join", new JSONObject().put("channelId", channelId).put("userId", partnerId)
                .put("maleId", "minjun").put("femaleId", partnerId).put("token", partnerToken)
                .put("defaultPin", 10).put("isSecret", false));
        final String text = "Hello from " + partnerId;
        partner.emit("chat_message", new JSONObject().put("message", text).put("type", "text")
                .put("token", partnerToken).put("senderId", partnerId).put("receiverId", "minjun")
                .put("channelId", channelId).put("gender", "F").put("sentTime", System.currentTimeMillis())
                .put("pin", 0).put("nickname", "Partner"));

        Backend.await(() -> {
            for (MessageModel message : room.messageAdapter.getMessages()) {
                if (text.equals(message.getMessage())) {
                    return true;
                }
            }
            return false;
        });
        boolean stored = false;
        for (JsonObject message : server.state.messages(channelId)) {
            stored |= text.equals(message.get("message").getAsString());
        }
        assertTrue(stored);
        controller.pause().stop().destroy();
    }
}
