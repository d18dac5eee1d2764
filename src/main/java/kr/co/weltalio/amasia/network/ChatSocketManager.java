package kr.co.weltalio.amasia.network;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import c.d.a.b.a_2;
import c.d.a.g.a.G;

import com.igaworks.adbrix.IgawAdbrix;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Recoverable;

import java.net.URISyntaxException;

import k.b.b_2;
import k.b.d_2;

import app.session.UserSession;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.MessageCache;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.GlobalApplication;

/**
 * Process-wide holder for the chat socket and the RabbitMQ consumer. Incoming events are checked
 * against the block list, mirrored to the chat list and message cache, and re-sent as local
 * broadcasts.
 */
public class ChatSocketManager {

    static ChatSocketManager instance = null;
    private LocalBroadcastManager broadcastManager;

    private G socket;
    boolean secret;
    String channelId;
    String partnerId;

    private a_2.a_3 messageListener;
    private a_2.a_3 joinListener;
    private a_2.a_3 systemListener;
    a_2.a_3 publisherCallback;

    boolean rabbitConnected = false;

    public ConnectionFactory factory = null;
    /**
     * -1 means there is no room to rejoin; see leaveChatRoom.
     */
    int defaultPin = -1;
    public boolean loggingIn = false;

    public Connection connection = null;
    public Channel channel = null;

    /**
     * Serializes handleJoin and handleMessage; handleSystemMessage runs without it.
     */
    private Object lock = new Object();

    private a_2.a_3 connectListener = new ConnectListener(this);

    private a_2.a_3 disconnectListener = new SocketDisconnectListener(this);

    private a_2.a_3 connectErrorListener = new ConnectErrorListener(this);

    /**
     * Field names are the reverse of the classes: "login_check" is handled by SuspendedListener
     * and "suspended" by LoginCheckListener.
     */
    private a_2.a_3 loginCheckListener = new SuspendedListener(this);

    private a_2.a_3 suspendedListener = new LoginCheckListener(this);

    private a_2.a_3 publisherListener = new PublisherListener(this);

    private a_2.a_3 publisherPostListener = new PublisherPostListener(this);

    private ChatSocketManager(Context c) {
        broadcastManager = LocalBroadcastManager.getInstance(c);
    }

    /**
     * The Context is used only on the first call; later calls return the existing instance and
     * ignore c.
     */
    public static ChatSocketManager getInstance(Context c) {
        if (instance == null) {
            instance = new ChatSocketManager(c);
        }
        return instance;
    }

    /**
     * Sent with action CHAT_SOCKET_BROADCASTER_KEY and the payload as the string extra "data".
     * LocalBroadcastManager keeps it inside the app. On b_2 nothing is sent.
     */
    final void broadcastEvent(String type, Object args) {
        d_2 data = new d_2();
        try {
            data.a(type, args);
            Intent intent = new Intent();
            intent.putExtra("data", data.toString());
            intent.setAction("CHAT_SOCKET_BROADCASTER_KEY");
            broadcastManager.sendBroadcast(intent);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * 차단여부 체크
     */
    private boolean isBlocked(Object obj) {
        d_2 customMessageModel = (d_2) obj;
        try {
            // A blocked senderId or userId is enough; a b_2 during the check counts as not
            // blocked.
            if (customMessageModel.i("senderId")) {
                if (BlockManager.getInstance().isBlocked(customMessageModel.h("senderId"))) {
                    logDebug("blocked!!");
                    return true;
                }
            }
            if (customMessageModel.i("userId")) {
                if (BlockManager.getInstance().isBlocked(customMessageModel.h("userId"))) {
                    logDebug("blocked!!");
                    return true;
                }
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 여자회원의 핀 누적(메시지 대가 반영)
     */
    private void applyPinReward(d_2 obj) {
        MessageModel messageModel = new MessageModel(obj);
        // Only a female user is credited, and only for messages from others.
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE && !messageModel.isMy()) {
            if (messageModel.getType() == MessageModel.MessageType.SYSTEM_STAR) { // 별
                // Star messages carry the count as text and are worth 100 each, e.g. "3" adds 300.
                // Non-numeric text throws NumberFormatException out of this method.
                int pin = Integer.parseInt(messageModel.getMessage());
                UserSession.getInstance().user.addPin(pin * 100);
            } else {
                try {
                    // On b_2 nothing is added.
                    int pin = obj.d("pin");
                    UserSession.getInstance().user.addPin(pin);
                } catch (b_2 e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null before getInstance() and after clearInstance().
     */
    public static ChatSocketManager getExistingInstance() {
        return instance;
    }

    void handleJoin(d_2 obj) {
        synchronized (lock) {
            // check blocked chat
            if (isBlocked(obj)) { return; }
            if (joinListener != null) {
                joinListener.a((Object) obj);
            }
            broadcastEvent("CHAT_SOCKET_BROADCASTER_KEY_JOIN", obj);
            MessageCache.getInstance().onReadEvent(obj);
            ChatListManager.getInstance().markChannelRead(obj);
        }
    }

    final void handleMessage(d_2 msg) {
        synchronized (lock) {
            // The listener and the pin reward run before the block check, so messages from blocked
            // users still reach them. Only the chat list, cache and broadcast are skipped.
            if (messageListener != null) { messageListener.a((Object) msg); }
            applyPinReward(msg);
            if (isBlocked(msg)) { return; }
            // chat list
            ChatListManager.getInstance().onNewMessage(msg);
            MessageCache.getInstance().addMessage(new MessageModel(msg));
            broadcastEvent("CHAT_SOCKET_BROADCASTER_KEY_MSG", msg);
        }
    }

    final void handleSystemMessage(d_2 obj) {
        logDebug("chatSystemListener");
        if (isBlocked(obj)) { return; }
        if (systemListener != null) { systemListener.a((Object) obj); }
        broadcastEvent("CHAT_SOCKET_BROADCASTER_KEY_SYS_MSG", obj);
        ChatListManager.getInstance().onSystemMessage(obj);
        MessageCache.getInstance().onSystemEvent(obj);
    }

    final void connectRabbit() {
        try {
            factory = new ConnectionFactory();
            // One durable queue per user, e.g. "u1_queue", bound to a fanout exchange named by the
            // user id.
            String rabbitQueueName = UserSession.getInstance().user.getUserId() + "_queue";
            // getAmqp() supplies the part before "@" and apiHost the part after.
            factory.setUri("amqp://" + UserSession.getInstance()
                    .startup.getAmqp() + "@" + RetrofitService.apiHost);
            // Heartbeat interval requested from the broker, in seconds.
            int heartbeatTimeout = 6;
            factory.setRequestedHeartbeat(heartbeatTimeout);
            connection = factory.newConnection();
            channel = connection.createChannel();
            // A channel that is not Recoverable throws ClassCastException here, which ends in the
            // catch with rabbitConnected false.
            Recoverable recoverable = (Recoverable) channel;
            recoverable.addRecoveryListener(new RabbitRecoveryListener(this));
            channel.exchangeDeclare(UserSession.getInstance().user.getUserId(),
                    "fanout", true);
            channel.queueDeclare(rabbitQueueName, true, false, false, null);
            if (UserSession.getInstance().isFirst) { // 최초 로그인이면 기존 메시지 제거
                channel.queuePurge(rabbitQueueName);
                UserSession.getInstance().isFirst = false;
            }
            // A fanout exchange ignores the empty routing key.
            channel.queueBind(rabbitQueueName, UserSession.getInstance().user.getUserId(), "");
            // Allows at most one unacknowledged delivery. With manual acks in the consumer,
            // messages are handled one at a time.
            channel.basicQos(1);
            // autoAck is off and RabbitMessageConsumer acks each delivery. The user id doubles as
            // the consumer tag.
            String consumerTag = channel.basicConsume(rabbitQueueName, false,
                        UserSession.getInstance().user.getUserId(), new RabbitMessageConsumer(this, channel));
            // Asks the broker to redeliver unacknowledged messages on this channel.
            channel.basicRecover();
            logDebug("--- RabbitMQ consumer tag: " + consumerTag);
            // Set only after every step above succeeded.
            rabbitConnected = true;
            if (UserSession.getInstance().pushToken != null) {
                GlobalApplication.onChatConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
            rabbitConnected = false;
        }
    }

    /**
     * Each call starts a new thread. DeviceTokenCheckCallback calls this only while
     * rabbitConnected is false.
     */
    final void connectRabbitAsync() {
        RabbitConnectTask connectTask = new RabbitConnectTask(this);
        Thread t = new Thread(connectTask);
        t.start();
    }

    public void setJoinListener(a_2.a_3 emitterListener) {
        this.joinListener = emitterListener;
    }

    public void logDebug(String logContent) {
        Log.d(ChatSocketManager.class.getName(), logContent);
    }

    public void joinChatRoom(String chatRoomId, String partnerId, int defaultPin, boolean secret) {
        // Without a token, nothing is stored or sent.
        if (UserSession.getInstance().getToken() == null) { return; }
        // Stored before emitting so DeviceTokenCheckCallback can rejoin after a reconnect.
        this.channelId = chatRoomId;
        this.partnerId = partnerId;
        this.defaultPin = defaultPin;
        this.secret = secret;

        d_2 messageModel = new d_2();
        try {
            messageModel.a("channelId", chatRoomId);
            messageModel.a("userId", UserSession.getInstance().user.getUserId());
            // The current user fills the side of their gender and the partner fills the other. Any
            // gender other than MALE counts as the female side.
            messageModel.a("maleId", UserSession.getInstance().user.getGender() == Gender.MALE ?
                    UserSession.getInstance().user.getUserId() : partnerId);
            messageModel.a("femaleId", UserSession.getInstance().user.getGender() != Gender.MALE ?
                    UserSession.getInstance().user.getUserId() : partnerId);
            messageModel.a("token", UserSession.getInstance().getToken());
            // A non-male user sends their own chat pin; a male user sends the defaultPin argument.
            messageModel.b("defaultPin", UserSession.getInstance().user.getGender() != Gender.MALE ?
                    UserSession.getInstance().user.getChatPin() : defaultPin);
            messageModel.b("isSecret", secret);
            // Needs a socket from connect(); socket is not null-checked here.
            socket.a("chat_join", messageModel);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    public boolean sendMessage(d_2 msg) {
        boolean result = false;
        // Sends only when socket.e() is true, the same check isConnected() uses, but here socket
        // must not be null. Returns whether the message was sent.
        if (socket.e()) {
            socket.a("chat_message", msg);
            result = true;
        }
        return result;
    }

    public void connect() {
        try {
            // Drops the previous socket and its handlers, so only one socket is bound at a time.
            disconnect();
            loggingIn = true;
            c.d.a.g.a.b_2.a_2 opt = new c.d.a.g.a.b_2.a_2();
            opt.w = true;
            opt.q = true;
            socket = c.d.a.g.a.b_2.a(RetrofitService.chatServerUrl, opt);
            // Each handler bound here must be unbound with the same instance in disconnect().
            socket.b("login_check", loginCheckListener);
            socket.b("suspended", suspendedListener);
            socket.b("publisher", publisherListener);
            socket.b("publisher_post", publisherPostListener);
            socket.b("connect", connectListener);
            socket.b("disconnect", disconnectListener);
            socket.b("connect_error", connectErrorListener);
            socket.b("connect_timeout", connectErrorListener);
            socket.d();
        } catch (URISyntaxException e) {
            // A bad chatServerUrl leaves no socket and loggingIn false.
            loggingIn = false;
            e.printStackTrace();
            disconnect();
        }
    }

    public void setMessageListener(a_2.a_3 emitterListener) {
        this.messageListener = emitterListener;
    }

    public boolean sendGreeting(d_2 greetingModel) {
        boolean result = false;
        if (socket.e()) {
            socket.a("chat_greeting", greetingModel);
            result = true;
        }
        return result;
    }

    public void logError(String logContent) {
        Log.e(ChatSocketManager.class.getName(), logContent);
    }

    public void disconnect() {
        // No-op without a socket, and loggingIn is reset only in that branch. RabbitMQ is not
        // touched.
        if (socket != null) {
            socket.f();
            socket.a("login_check", loginCheckListener);
            socket.a("suspended", suspendedListener);
            socket.a("publisher", publisherListener);
            socket.a("publisher_post", publisherPostListener);
            socket.a("connect", connectListener);
            socket.a("disconnect", disconnectListener);
            socket.a("connect_error", connectErrorListener);
            socket.a("connect_timeout", connectErrorListener);
            socket = null;
            loggingIn = false;
        }
    }

    public void setSystemListener(a_2.a_3 emitterListener) {
        this.systemListener = emitterListener;
    }

    public void joinPublisherRoom(String roomId) {
        try {
            d_2 countService = new d_2();
            // Room ids get a "_room" suffix, e.g. "p9" becomes "p9_room"; leavePublisherRoom uses
            // the same form.
            countService.a("roomId", roomId + "_room");
            socket.a("publisher_post_join", countService);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    public boolean sendSystemMessage(d_2 obj) {
        boolean result = false;
        if (socket.e()) {
            socket.a("chat_system", obj);
            result = true;
        }
        return result;
    }

    public void closeRabbitAsync() {
        CloseConnectionTask closeConnectionTask = new CloseConnectionTask(this);
        Thread t = new Thread(closeConnectionTask);
        t.start();
    }

    public void leaveChatRoom(String chatRoomId) {
        if (UserSession.getInstance().getToken() == null) { return; }
        // Clearing these stops DeviceTokenCheckCallback from rejoining; secret keeps its last
        // value. Unlike joinChatRoom, a missing socket is tolerated.
        this.channelId = null;
        this.partnerId = null;
        this.defaultPin = -1;
        d_2 messageModel = new d_2();
        try {
            messageModel.a("channelId", chatRoomId);
            messageModel.a("userId", UserSession.getInstance().user.getUserId());
            if (socket != null) {
                socket.a("chatRoomLeave", messageModel);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    public void leavePublisherRoom(String roomId) {
        try {
            d_2 countService = new d_2();
            countService.a("roomId", roomId + "_room");
            socket.a("publisher_post_leave", countService);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    public String getChannelId() { return channelId; }
    public G getSocket() { return socket; }

    public boolean isConnected() {
        if (socket == null) { return false; }
        else { return socket.e(); }
    }

    public void login() {
        if (UserSession.getInstance().getToken() == null) { return; }
        d_2 messageModel = new d_2();
        try {
            messageModel.a("userId", UserSession.getInstance().user.getUserId());
            // getReferrer() is the device token that SuspendedListener compares against.
            messageModel.a("deviceToken", UserSession.getInstance().getReferrer());
            socket.a("chatSocketLogin", messageModel);
            // Records a sign-in retention event tagged by gender.
            IgawAdbrix.retention(UserSession.getInstance().user.getGender() == Gender.FEMALE ?
                    "signin_f" : "signin_m");
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not disconnect the socket or close RabbitMQ. Pending callbacks then see
     * getExistingInstance() as null.
     */
    public void clearInstance() {
        instance = null;
    }
}
