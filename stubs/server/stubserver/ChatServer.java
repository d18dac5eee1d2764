/*
 * Part of the backend replacement standing in for the product's server: the chat server (socket.io, Engine.IO 3,
 * which the app's io.socket 1.0.2 client speaks; served by netty-socketio 1.7.19). It takes the events the app
 * emits (network/ChatSocketManager, util/ChatSession, main/chatlist/chatroom/ChatMessageSender,
 * network/PublisherPostSender): chatSocketLogin, chat_join, chat_message, chat_greeting, chat_system,
 * chatRoomLeave, publisher_post_join/_leave and publisher_post. Messages are stored in State (so that the
 * messageList call answers them) and handed to both users of the channel through RabbitMQ, where the app
 * listens for them; socket.io clients of those users also get them as socket events. It emits login_check
 * (another device logged in), suspended, publisher_post and login (logout) as the app listens for them.
 */
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.corundumstudio.socketio.transport.NamespaceClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ChatServer {
    private final State state;
    private final Rabbit rabbit;
    private final Gson gson = new Gson();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private SocketIOServer server;
    private int port;

    ChatServer(State state, Rabbit rabbit) {
        this.state = state;
        this.rabbit = rabbit;
    }

    public int start(int wanted) {
        try {
            port = wanted;
            if (port == 0) {
                try (ServerSocket free = new ServerSocket(0)) {
                    port = free.getLocalPort();
                }
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(port);
            server = new SocketIOServer(config);
            server.addPingListener(client -> answerPollsUntilUpgraded(client, 100));
            server.addEventListener("chatSocketLogin", Map.class, (client, data, ack) -> onLogin(client, json(data)));
            server.addEventListener("chat_join", Map.class, (client, data, ack) -> onJoin(client, json(data)));
            server.addEventListener("chat_message", Map.class, (client, data, ack) -> onMessage(client, json(data), false));
            server.addEventListener("chat_greeting", Map.class, (client, data, ack) -> onMessage(client, json(data), true));
            server.addEventListener("chat_system", Map.class, (client, data, ack) -> onSystem(client, json(data)));
            server.addEventListener("chatRoomLeave", Map.class,
                    (client, data, ack) -> client.leaveRoom(State.str(json(data), "channelId")));
            server.addEventListener("publisher_post_join", Map.class,
                    (client, data, ack) -> client.joinRoom(State.str(json(data), "roomId")));
            server.addEventListener("publisher_post_leave", Map.class,
                    (client, data, ack) -> client.leaveRoom(State.str(json(data), "roomId")));
            server.addEventListener("publisher_post", Map.class, (client, data, ack) -> onPublisherPost(client, json(data)));
            server.start();
            return port;
        } catch (Exception e) {
            throw new IllegalStateException("chat server did not start", e);
        }
    }

    public int port() {
        return port;
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
        timer.shutdownNow();
    }

    /**
     * A client moving from polling to the websocket probes it; netty-socketio answers with one noop on the pending
     * poll. When that noop lands before the probe's answer, the client polls again, its upgrade waits for that poll,
     * and the emits queued meanwhile (chatSocketLogin, chat_join...) arrive only when the poll times out a minute
     * later. As engine.io does, the polls are answered every 100 ms until the client has moved (at most 10 s).
     */
    private void answerPollsUntilUpgraded(SocketIOClient client, int times) {
        if (client.getTransport() == Transport.POLLING && client.isChannelOpen() && times > 0) {
            ((NamespaceClient) client).getBaseClient().send(new Packet(PacketType.NOOP), Transport.POLLING);
            timer.schedule(() -> answerPollsUntilUpgraded(client, times - 1), 100, TimeUnit.MILLISECONDS);
        }
    }

    /** Tells the user's connected apps that the account is suspended (they listen for "suspended"). */
    public void sendSuspended(String userId) {
        JsonObject event = new JsonObject();
        event.addProperty("userId", userId);
        emitToUser(userId, "suspended", event);
    }

    /** Tells the user's connected clients to log out ("login" with logout true). */
    public void sendLogout(String userId) {
        JsonObject event = new JsonObject();
        event.addProperty("userId", userId);
        event.addProperty("logout", true);
        emitToUser(userId, "login", event);
    }

    private void onLogin(SocketIOClient client, JsonObject data) {
        String userId = State.str(data, "userId");
        if (userId == null) {
            return;
        }
        client.set("userId", userId);
        client.set("deviceToken", State.str(data, "deviceToken"));
        JsonObject event = new JsonObject();
        event.addProperty("userId", userId);
        event.addProperty("deviceToken", State.str(data, "deviceToken"));
        for (SocketIOClient other : clientsOf(userId)) {
            if (!other.getSessionId().equals(client.getSessionId())) {
                other.sendEvent("login_check", map(event));
            }
        }
        boolean suspended = false;
        synchronized (state) {
            JsonObject user = state.users.get(userId);
            if (user != null && user.has("notifications")) {
                for (JsonElement n : user.getAsJsonArray("notifications")) {
                    JsonObject notification = n.getAsJsonObject();
                    if ("SUSPENDED".equals(State.str(notification, "type"))
                            && State.millis(State.str(notification, "until")) > System.currentTimeMillis()) {
                        suspended = true;
                    }
                }
            }
        }
        if (suspended) {
            sendSuspended(userId);
        }
    }

    private void onJoin(SocketIOClient client, JsonObject data) {
        String channelId = State.str(data, "channelId");
        String userId = State.str(data, "userId");
        JsonObject event;
        synchronized (state) {
            if (channelId == null || userId == null || !userId.equals(state.tokens.get(State.str(data, "token")))) {
                return;
            }
            JsonObject channel = state.channel(channelId, State.str(data, "maleId"), State.str(data, "femaleId"),
                    State.num(data, "defaultPin"));
            // joining reads what the other user sent; a room without any message yet counts as newly created
            boolean created = true;
            for (JsonObject m : state.messages) {
                if (channelId.equals(State.str(m, "channelId"))) {
                    created = false;
                    if (userId.equals(State.str(m, "receiverId"))) {
                        m.addProperty("isRead", true);
                    }
                }
            }
            event = new JsonObject();
            event.addProperty("channelId", channelId);
            event.addProperty("userId", userId);
            event.addProperty("maleId", State.str(channel, "maleId"));
            event.addProperty("femaleId", State.str(channel, "femaleId"));
            event.addProperty("mIsBlocked", State.bool(channel, "mIsBlocked"));
            event.addProperty("fIsBlocked", State.bool(channel, "fIsBlocked"));
            event.addProperty("isSecret", State.bool(data, "isSecret"));
            event.addProperty("isCreated", created);
            event.addProperty("pin", State.num(channel, "pin"));
        }
        if (client.get("userId") == null) {
            client.set("userId", userId);
        }
        client.joinRoom(channelId);
        deliver(State.str(event, "maleId"), "socket_type_join", "chat_join", event);
        deliver(State.str(event, "femaleId"), "socket_type_join", "chat_join", event);
    }

    private void onMessage(SocketIOClient client, JsonObject data, boolean greeting) {
        String senderId = State.str(data, "senderId");
        String receiverId = State.str(data, "receiverId");
        String channelId = State.str(data, "channelId");
        JsonObject event;
        boolean blocked = State.bool(data, "isBlocked");
        synchronized (state) {
            String tokenUser = state.tokens.get(State.str(data, "token"));
            if (senderId == null || receiverId == null || channelId == null || tokenUser == null
                    || !(tokenUser.equals(senderId) || greeting && tokenUser.equals(receiverId))) {
                return;
            }
            JsonObject sender = state.users.get(senderId);
            JsonObject receiver = state.users.get(receiverId);
            if (sender == null || receiver == null) {
                return;
            }
            boolean male = "M".equals(State.str(sender, "gender"));
            state.channel(channelId, male ? senderId : receiverId, male ? receiverId : senderId, State.num(data, "pin"));
            if (state.isBlocked(receiverId, senderId)) {
                blocked = true;
            }
            JsonObject stored = state.addMessage(data);
            int pin = State.num(data, "pin");
            if (!greeting) {
                if ("system_star".equals(State.str(data, "type"))) {
                    int stars = Integer.parseInt(State.str(data, "message"));
                    sender.addProperty("star", State.num(sender, "star") - stars);
                    state.addPin(receiverId, stars * 100);
                } else if (male && pin > 0 && !State.bool(data, "isMultiMsg")
                        && !"system_album_buy".equals(State.str(data, "type"))) {
                    // the room pin is what ChatMessageSender charges for; ChatSession's one-shot messages are paid
                    // for by their own calls (a multi-message through multimsg/pin, an album through albums/m/buy)
                    state.addPin(senderId, -pin);
                    state.addPin(receiverId, pin);
                }
            }
            event = stored.deepCopy();
            if (data.has("sentTime")) {
                event.add("sentTime", data.get("sentTime"));
            }
            event.addProperty("pin", pin);
            event.addProperty("nickname", State.str(data, "nickname"));
            event.addProperty("gender", State.str(data, "gender"));
            if (blocked) {
                event.addProperty("isBlocked", true);
            }
        }
        deliver(senderId, "socket_type_msg", "chat_message", event);
        if (!blocked) {
            deliver(receiverId, "socket_type_msg", "chat_message", event);
        }
    }

    private void onSystem(SocketIOClient client, JsonObject data) {
        if (client.get("userId") == null) {
            return;
        }
        String type = State.str(data, "type");
        synchronized (state) {
            if ("system_expired".equals(type)) {
                for (JsonObject m : state.messages) {
                    if (String.valueOf(State.str(data, "message")).equals(State.str(m, "id"))) {
                        m.addProperty("isExpired", true);
                    }
                }
            }
        }
        JsonObject event = data.deepCopy();
        event.remove("token");
        event.addProperty("createdTime", BackendServer.now());
        deliver(State.str(data, "senderId"), "socket_type_system", "chat_system", event);
        deliver(State.str(data, "receiverId"), "socket_type_system", "chat_system", event);
    }

    private void onPublisherPost(SocketIOClient client, JsonObject data) {
        String userId = State.str(data, "userId");
        if (userId == null || !userId.equals(client.get("userId"))) {
            return;
        }
        JsonObject event = data.deepCopy();
        event.addProperty("createdTime", BackendServer.now());
        server.getRoomOperations(userId + "_room").sendEvent("publisher_post", map(event));
    }

    /** Hands an event to a user: through RabbitMQ (the app) and as a socket event to the user's clients. */
    void deliver(String userId, String socketType, String eventName, JsonObject event) {
        if (userId == null) {
            return;
        }
        rabbit.publish(userId, socketType, event);
        emitToUser(userId, eventName, event);
    }

    private void emitToUser(String userId, String eventName, JsonObject event) {
        for (SocketIOClient client : clientsOf(userId)) {
            client.sendEvent(eventName, map(event));
        }
    }

    private List<SocketIOClient> clientsOf(String userId) {
        List<SocketIOClient> list = new ArrayList<>();
        if (server == null) {
            return list;
        }
        for (SocketIOClient client : server.getAllClients()) {
            if (userId.equals(client.get("userId"))) {
                list.add(client);
            }
        }
        return list;
    }

    private JsonObject json(Object data) {
        JsonElement tree = gson.toJsonTree(data);
        return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    /** Gson tree to plain maps and lists for netty-socketio's encoder, keeping whole numbers whole. */
    static Object map(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                m.put(entry.getKey(), map(entry.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(map(item));
            }
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.scale() <= 0 || d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : (Object) d.doubleValue();
        }
        return p.getAsString();
    }
}
