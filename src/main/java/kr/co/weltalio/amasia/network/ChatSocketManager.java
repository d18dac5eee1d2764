/*
 * Singleton for the app's chat link. A socket.io socket sends chat events, and a per-user RabbitMQ
 * queue delivers incoming traffic. connect() creates the socket; on connect, ConnectListener
 * checks the device token, and DeviceTokenCheckCallback then logs in, rejoins the stored room and
 * starts RabbitMQ on a background thread. RabbitMessageConsumer hands each delivery to
 * handleMessage, handleJoin or handleSystemMessage. These filter blocked users, notify an optional
 * screen listener, update ChatListManager and MessageCache, and broadcast locally. Most send and
 * room methods use socket without a null check, so connect() must run first.
 */
package kr.co.weltalio.amasia.network;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import com.igaworks.adbrix.IgawAdbrix;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Recoverable;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.UserSession;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.MessageCache;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.GlobalApplication;

public class ChatSocketManager {

    /**
     * Created lazily by getInstance. clearInstance nulls it, so the next getInstance builds a
     * fresh manager with no socket, and getExistingInstance returns null until then.
     */
    static ChatSocketManager instance = null;
    private LocalBroadcastManager broadcastManager;

    private Socket socket;
    boolean secret;
    /**
     * channelId, partnerId, defaultPin and secret record the room last passed to joinChatRoom, so
     * DeviceTokenCheckCallback can rejoin it after a reconnect. leaveChatRoom clears them.
     */
    String channelId;
    String partnerId;

    private Emitter.Listener messageListener;
    private Emitter.Listener joinListener;
    private Emitter.Listener systemListener;
    /**
     * Called with the raw arguments of every "publisher" socket event by PublisherListener. It is
     * package-private, so classes in this package can assign it.
     */
    Emitter.Listener publisherCallback;

    /**
     * Set true only at the end of a successful connectRabbit and false when it throws.
     * DeviceTokenCheckCallback opens RabbitMQ only while this is false.
     */
    boolean rabbitConnected = false;

    public ConnectionFactory connectionFactory = null;
    /**
     * -1 means no room is stored; DeviceTokenCheckCallback rejoins only when this differs from -1.
     */
    int defaultPin = -1;
    /**
     * True from connect() until the socket reports connect, connect_error or connect_timeout, or
     * disconnect() runs.
     */
    public boolean loggingIn = false;

    /**
     * connection and channel are assigned by connectRabbit. They are read by RabbitMessageConsumer
     * to ack deliveries and by CloseConnectionTask to shut down.
     */
    public Connection connection = null;
    public Channel channel = null;

    /**
     * Serializes handleJoin and handleMessage so a join and a message are never processed at the
     * same time.
     */
    private Object lock = new Object();

    /**
     * Each listener is created once per manager, so the same instance passed to socket.on() in
     * connect() can be removed with socket.off() in disconnect().
     */
    private Emitter.Listener connectListener = new ConnectListener(this);

    private Emitter.Listener disconnectListener = new SocketDisconnectListener(this);

    private Emitter.Listener connectErrorListener = new ConnectErrorListener(this);

    private Emitter.Listener loginCheckListener = new SuspendedListener(this);

    private Emitter.Listener suspendedListener = new LoginCheckListener(this);

    private Emitter.Listener publisherListener = new PublisherListener(this);

    private Emitter.Listener publisherPostListener = new PublisherPostListener(this);

    private ChatSocketManager(Context c) {
        broadcastManager = LocalBroadcastManager.getInstance(c);
    }

    /**
     * Not synchronized. The context is used only when the instance is first created; later calls
     * ignore it.
     */
    public static ChatSocketManager getInstance(Context c) {
        if (instance == null) {
            instance = new ChatSocketManager(c);
        }
        return instance;
    }

    /**
     * Sent with action CHAT_SOCKET_BROADCASTER_KEY and the payload as the string extra "data".
     * LocalBroadcastManager keeps it inside the app. On JSONException nothing is sent.
     */
    final void broadcastEvent(String type, Object args) {
        JSONObject data = new JSONObject();
        try {
            data.put(type, args);
            Intent intent = new Intent();
            intent.putExtra("data", data.toString());
            intent.setAction("CHAT_SOCKET_BROADCASTER_KEY");
            broadcastManager.sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 차단여부 체크
     */
    private boolean isBlocked(Object obj) {
        JSONObject customMessageModel = (JSONObject) obj;
        try {
            // A blocked senderId or userId is enough; a JSONException during the check counts as not
            // blocked.
            if (customMessageModel.has("senderId")) {
                if (BlockManager.getInstance().isBlocked(customMessageModel.getString("senderId"))) {
                    logDebug("blocked!!");
                    return true;
                }
            }
            if (customMessageModel.has("userId")) {
                if (BlockManager.getInstance().isBlocked(customMessageModel.getString("userId"))) {
                    logDebug("blocked!!");
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 여자회원의 핀 누적(메시지 대가 반영)
     */
    private void applyPinReward(JSONObject obj) {
        MessageModel messageModel = new MessageModel(obj);
        // Only a female user's own balance changes, and only for messages she did not send.
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE && !messageModel.isMy()) {
            if (messageModel.getType() == MessageModel.MessageType.SYSTEM_STAR) { // 별
                // A star message carries its count as text, and each star is worth 100, so a
                // message "3" adds 300. Other types add the raw "pin" field.
                int pin = Integer.parseInt(messageModel.getMessage());
                UserSession.getInstance().user.addPin(pin * 100);
            } else {
                try {
                    // On JSONException nothing is added.
                    int pin = obj.getInt("pin");
                    UserSession.getInstance().user.addPin(pin);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static ChatSocketManager getExistingInstance() {
        return instance;
    }

    /**
     * A blocked sender stops everything. Otherwise the screen listener, the local broadcast and
     * the read-state updates in MessageCache and ChatListManager all run, under the lock.
     */
    void handleJoin(JSONObject obj) {
        synchronized (lock) {
            // check blocked chat
            if (isBlocked(obj)) { return; }
            if (joinListener != null) {
                joinListener.call((Object) obj);
            }
            broadcastEvent("CHAT_SOCKET_BROADCASTER_KEY_JOIN", obj);
            MessageCache.getInstance().onReadEvent(obj);
            ChatListManager.getInstance().markChannelRead(obj);
        }
    }

    /**
     * The screen listener and applyPinReward run before the block check. For blocked senders, only
     * the chat list update, the cache insert and the broadcast are skipped.
     */
    final void handleMessage(JSONObject msg) {
        synchronized (lock) {
            if (messageListener != null) { messageListener.call((Object) msg); }
            applyPinReward(msg);
            if (isBlocked(msg)) { return; }
            // chat list
            ChatListManager.getInstance().onNewMessage(msg);
            MessageCache.getInstance().addMessage(new MessageModel(msg));
            broadcastEvent("CHAT_SOCKET_BROADCASTER_KEY_MSG", msg);
        }
    }

    /**
     * Runs outside the lock. The block check comes first, so a blocked sender reaches neither the
     * listener nor the chat list and cache.
     */
    final void handleSystemMessage(JSONObject obj) {
        logDebug("chatSystemListener");
        if (isBlocked(obj)) { return; }
        if (systemListener != null) { systemListener.call((Object) obj); }
        broadcastEvent("CHAT_SOCKET_BROADCASTER_KEY_SYS_MSG", obj);
        ChatListManager.getInstance().onSystemMessage(obj);
        MessageCache.getInstance().onSystemEvent(obj);
    }

    /**
     * Opens the RabbitMQ connection with blocking network calls, so it is run through
     * connectRabbitAsync. Any exception at any step leaves rabbitConnected false and tears down
     * what was opened.
     */
    final void connectRabbit() {
        Connection opened = null;
        try {
            connectionFactory = new ConnectionFactory();
            // Both the queue and the exchange are named from the user id; for user "u1", the queue
            // is "u1_queue" and the exchange is "u1".
            String rabbitQueueName = UserSession.getInstance().user.getUserId() + "_queue";
            // The credentials part of the AMQP URI comes from the startup data, and the host is
            // the API host.
            connectionFactory.setUri("amqp://" + UserSession.getInstance()
                    .startup.getAmqp() + "@" + RetrofitService.API_HOST);
            // The requested heartbeat is in seconds, so a dead link is noticed after a few missed
            // 6-second beats.
            int heartbeatTimeout = 6;
            connectionFactory.setRequestedHeartbeat(heartbeatTimeout);
            opened = connectionFactory.newConnection();
            // The field is set only after newConnection succeeds, so a failed connection never
            // replaces the field.
            connection = opened;
            channel = connection.createChannel();
            Recoverable recoverable = (Recoverable) channel;
            recoverable.addRecoveryListener(new RabbitRecoveryListener(this));
            // Declares a durable fanout exchange. Fanout ignores routing keys, so every queue
            // bound to it gets each message.
            channel.exchangeDeclare(UserSession.getInstance().user.getUserId(),
                    "fanout", true);
            // The queue is durable, not exclusive and not auto-deleted, so messages keep waiting
            // while the app is away.
            channel.queueDeclare(rabbitQueueName, true, false, false, null);
            // Clears messages left in the queue on the session's first connection; isFirst is
            // reset so later reconnects keep them.
            if (UserSession.getInstance().isFirst) { // 최초 로그인이면 기존 메시지 제거
                channel.queuePurge(rabbitQueueName);
                UserSession.getInstance().isFirst = false;
            }
            // The routing key is empty because fanout exchanges do not use it.
            channel.queueBind(rabbitQueueName, UserSession.getInstance().user.getUserId(), "");
            // Prefetch of 1 means the broker sends the next delivery only after
            // RabbitMessageConsumer acks the current one.
            channel.basicQos(1);
            // Auto-ack is off, so each message stays unacknowledged until RabbitMessageConsumer
            // calls basicAck. The consumer tag is the user id.
            String consumerTag = channel.basicConsume(rabbitQueueName, false,
                        UserSession.getInstance().user.getUserId(), new RabbitMessageConsumer(this, channel));
            // Asks the broker to redeliver messages that were delivered but not acknowledged on
            // this channel.
            channel.basicRecover();
            logDebug("--- RabbitMQ consumer tag: " + consumerTag);
            rabbitConnected = true;
            // GlobalApplication.onChatConnected runs only when a push token is present.
            if (UserSession.getInstance().pushToken != null) {
                GlobalApplication.onChatConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
            rabbitConnected = false;
            if (opened != null) {
                // Closes the channel too.
                opened.abort();
                // Clears the fields only if they still hold this attempt's connection, so a
                // connection stored by another attempt is left alone.
                if (connection == opened) {
                    connection = null;
                    channel = null;
                }
            }
        }
    }

    /**
     * Each call starts its own thread running connectRabbit; nothing here stops two attempts from
     * overlapping.
     */
    final void connectRabbitAsync() {
        RabbitConnectTask connectTask = new RabbitConnectTask(this);
        Thread t = new Thread(connectTask);
        t.start();
    }

    public void setJoinListener(Emitter.Listener emitterListener) {
        this.joinListener = emitterListener;
    }

    public void logDebug(String logContent) {
        Log.d(ChatSocketManager.class.getName(), logContent);
    }

    /**
     * Returns without effect when there is no session token. Otherwise the room is stored before
     * the emit, so a JSON failure still leaves it to be rejoined later.
     */
    public void joinChatRoom(String chatRoomId, String partnerId, int defaultPin, boolean secret) {
        if (UserSession.getInstance().getToken() == null) { return; }
        this.channelId = chatRoomId;
        this.partnerId = partnerId;
        this.defaultPin = defaultPin;
        this.secret = secret;

        JSONObject messageModel = new JSONObject();
        try {
            messageModel.put("channelId", chatRoomId);
            messageModel.put("userId", UserSession.getInstance().user.getUserId());
            // The user's id goes in the field for their own gender and the partner's in the other.
            // For male "m1" with partner "f1", maleId is "m1" and femaleId is "f1".
            messageModel.put("maleId", UserSession.getInstance().user.getGender() == Gender.MALE ?
                    UserSession.getInstance().user.getUserId() : partnerId);
            messageModel.put("femaleId", UserSession.getInstance().user.getGender() != Gender.MALE ?
                    UserSession.getInstance().user.getUserId() : partnerId);
            messageModel.put("token", UserSession.getInstance().getToken());
            // A male user sends the defaultPin argument; any other gender sends their own chat pin
            // from the session.
            messageModel.put("defaultPin", UserSession.getInstance().user.getGender() != Gender.MALE ?
                    UserSession.getInstance().user.getChatPin() : defaultPin);
            messageModel.put("isSecret", secret);
            socket.emit("chat_join", messageModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean sendMessage(JSONObject msg) {
        boolean result = false;
        // Sends only when socket.connected() is true, the same check isConnected() uses, but here socket
        // must not be null. Returns whether the message was sent.
        if (socket.connected()) {
            socket.emit("chat_message", msg);
            result = true;
        }
        return result;
    }

    /**
     * Drops any previous socket and its listeners first. All listeners are registered before
     * socket.connect(), so early events are not missed.
     */
    public void connect() {
        try {
            disconnect();
            loggingIn = true;
            IO.Options opt = new IO.Options();
            // forceNew gives this socket its own connection manager instead of sharing one, and
            // reconnection lets socket.io retry on its own.
            opt.forceNew = true;
            opt.reconnection = true;
            socket = IO.socket(RetrofitService.CHAT_SERVER_URL, opt);
            socket.on("login_check", loginCheckListener);
            socket.on("suspended", suspendedListener);
            socket.on("publisher", publisherListener);
            socket.on("publisher_post", publisherPostListener);
            socket.on("connect", connectListener);
            socket.on("disconnect", disconnectListener);
            socket.on("connect_error", connectErrorListener);
            socket.on("connect_timeout", connectErrorListener);
            socket.connect();
        } catch (URISyntaxException e) {
            // A bad server URL ends the attempt: loggingIn is cleared and disconnect() runs.
            loggingIn = false;
            e.printStackTrace();
            disconnect();
        }
    }

    public void setMessageListener(Emitter.Listener emitterListener) {
        this.messageListener = emitterListener;
    }

    /**
     * Same rule as sendMessage, on the "chat_greeting" event.
     */
    public boolean sendGreeting(JSONObject greetingModel) {
        boolean result = false;
        if (socket.connected()) {
            socket.emit("chat_greeting", greetingModel);
            result = true;
        }
        return result;
    }

    public void logError(String logContent) {
        Log.e(ChatSocketManager.class.getName(), logContent);
    }

    /**
     * Does nothing when there is no socket. It removes the same listener instances added by
     * connect() and leaves RabbitMQ untouched.
     */
    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
            socket.off("login_check", loginCheckListener);
            socket.off("suspended", suspendedListener);
            socket.off("publisher", publisherListener);
            socket.off("publisher_post", publisherPostListener);
            socket.off("connect", connectListener);
            socket.off("disconnect", disconnectListener);
            socket.off("connect_error", connectErrorListener);
            socket.off("connect_timeout", connectErrorListener);
            socket = null;
            loggingIn = false;
        }
    }

    public void setSystemListener(Emitter.Listener emitterListener) {
        this.systemListener = emitterListener;
    }

    public void joinPublisherRoom(String roomId) {
        try {
            JSONObject json = new JSONObject();
            // The room name is the id plus "_room", so "p7" becomes "p7_room"; leavePublisherRoom
            // builds the name the same way.
            json.put("roomId", roomId + "_room");
            socket.emit("publisher_post_join", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as sendMessage, on the "chat_system" event.
     */
    public boolean sendSystemMessage(JSONObject obj) {
        boolean result = false;
        if (socket.connected()) {
            socket.emit("chat_system", obj);
            result = true;
        }
        return result;
    }

    /**
     * Runs CloseConnectionTask on a new thread, because closing the channel and connection can
     * block.
     */
    public void closeRabbitAsync() {
        CloseConnectionTask closeConnectionTask = new CloseConnectionTask(this);
        Thread t = new Thread(closeConnectionTask);
        t.start();
    }

    /**
     * Clearing the stored room first stops a later reconnect from rejoining it. The leave event is
     * emitted only if a socket exists.
     */
    public void leaveChatRoom(String chatRoomId) {
        if (UserSession.getInstance().getToken() == null) { return; }
        this.channelId = null;
        this.partnerId = null;
        this.defaultPin = -1;
        JSONObject messageModel = new JSONObject();
        try {
            messageModel.put("channelId", chatRoomId);
            messageModel.put("userId", UserSession.getInstance().user.getUserId());
            if (socket != null) {
                socket.emit("chatRoomLeave", messageModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void leavePublisherRoom(String roomId) {
        try {
            JSONObject json = new JSONObject();
            json.put("roomId", roomId + "_room");
            socket.emit("publisher_post_leave", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getChannelId() { return channelId; }
    public Socket getSocket() { return socket; }

    /**
     * Unlike the send methods, this handles a null socket and returns false.
     */
    public boolean isConnected() {
        if (socket == null) { return false; }
        else { return socket.connected(); }
    }

    public void login() {
        if (UserSession.getInstance().getToken() == null) { return; }
        JSONObject messageModel = new JSONObject();
        try {
            messageModel.put("userId", UserSession.getInstance().user.getUserId());
            // getPushToken() is the device token that SuspendedListener compares against.
            messageModel.put("deviceToken", UserSession.getInstance().getPushToken());
            socket.emit("chatSocketLogin", messageModel);
            // Records a retention event tagged "signin_f" for female users and "signin_m"
            // otherwise.
            IgawAdbrix.retention(UserSession.getInstance().user.getGender() == Gender.FEMALE ?
                    "signin_f" : "signin_m");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the static reference; this manager's socket and RabbitMQ connection stay open.
     */
    public void clearInstance() {
        instance = null;
    }
}
