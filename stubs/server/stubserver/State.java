/*
 * Part of the backend replacement standing in for the product's server: its memory. Settings the startup call
 * hands out, the seed data a new user sees, and everything clients sent before (accounts, channels, messages,
 * follows, blocks, albums, payments, publishers...). Records are kept as JSON objects whose field names are the
 * ones the app's model classes read. The public methods are what tests use to set things up and look inside.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public class State {
    public boolean maintenance;
    public String maintenanceInfo = "The service is under maintenance.";
    public boolean forceUpdate;
    public String currentVersion = "1.0.0";
    /** user:password for RabbitMQ on this machine. */
    public String amqp = "guest:guest";
    /** The app's Play billing licence key (base64 X.509 RSA public key) the startup call hands out; none until set. */
    public String paymentKey;
    /** The profile-completion reward event the startup call hands out, per gender: running or not. */
    public String rewardEvent = "{\"male\":{\"isDoing\":false,\"pin\":0},\"female\":{\"isDoing\":false,\"pin\":0}}";

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token → userId */
    final Map<String, String> tokens = new HashMap<>();
    /** phone → last code "sent by SMS" */
    final Map<String, String> certCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> follows = new ArrayList<>();
    final List<JsonObject> blocks = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> albums = new ArrayList<>();
    final List<JsonObject> purchases = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    final Map<String, JsonObject> publishers = new LinkedHashMap<>();
    final List<JsonObject> posts = new ArrayList<>();
    final List<JsonObject> subscriptions = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> eventResults = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> popups = new ArrayList<>();
    final List<JsonObject> faqs = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> pushes = new ArrayList<>();
    final List<JsonObject> exchanges = new ArrayList<>();
    final Map<String, JsonObject> banks = new HashMap<>();
    final Set<String> certified = new HashSet<>();
    final Map<String, String> selfies = new HashMap<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> couponOrders = new ArrayList<>();
    final Set<String> preferencePaid = new HashSet<>();
    final Map<String, JsonObject> recommendCodes = new HashMap<>();
    final List<JsonObject> starOrders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private long nextId = 1;
    private final Random random = new Random();

    public State() {
        seed();
    }

    // ---- what tests use ----

    /** Adds an account as sign-up would, with a member's usual profile; the password is stored as given (sha256 hex). */
    public synchronized JsonObject addUser(String userId, String password, String gender, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("password", password);
        user.addProperty("gender", gender);
        user.addProperty("nickname", nickname);
        user.addProperty("age", 25);
        user.addProperty("province", "서울특별시");
        user.addProperty("city", "강남구");
        user.addProperty("countryCode", "82");
        user.addProperty("country", "KR");
        user.addProperty("lang", "ko");
        user.addProperty("email", userId + "@example.com");
        user.addProperty("phone", "010" + (10000000 + users.size()));
        user.addProperty("styles", "[]");
        user.addProperty("preferences", "[]");
        return addAccount(user);
    }

    /** Adds an account holding what sign-up sent, with what the server keeps for every account. */
    synchronized JsonObject addAccount(JsonObject user) {
        boolean female = "F".equals(str(user, "gender"));
        user.addProperty("pin", 0);
        user.addProperty("chatPin", female ? 10 : 0);
        user.addProperty("star", 0);
        // the app's Grade values: 1 for a new man, GRADE_FEMALE (6) for a woman
        user.addProperty("grade", female ? 6 : 1);
        user.addProperty("createdAt", BackendServer.now());
        user.addProperty("lastLoggedInTime", BackendServer.now());
        users.put(str(user, "userId"), user);
        return user;
    }

    /** Logs the account in as the login call does and answers the new token. */
    public synchronized String login(String userId) {
        String token = UUID.randomUUID().toString();
        JsonObject user = users.get(userId);
        if (user.has("token")) {
            tokens.remove(user.get("token").getAsString());
        }
        user.addProperty("token", token);
        tokens.put(token, userId);
        return token;
    }

    public synchronized JsonObject user(String userId) {
        return users.get(userId);
    }

    /** The code last "sent by SMS" to this phone number, or null. */
    public synchronized String certCode(String phone) {
        return certCodes.get(phone);
    }

    /** Messages of a channel as stored, oldest first. */
    public synchronized List<JsonObject> messages(String channelId) {
        return matching(messages, "channelId", channelId);
    }

    /** Payments recorded for the user (pins earned, spent or bought), oldest first. */
    public synchronized List<JsonObject> payments(String userId) {
        return matching(payments, "userId", userId);
    }

    /** Reports the user sent, oldest first. */
    public synchronized List<JsonObject> reports(String userId) {
        return matching(reports, "userId", userId);
    }

    private static List<JsonObject> matching(List<JsonObject> records, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            if (value.equals(str(record, key))) {
                list.add(record);
            }
        }
        return list;
    }

    /** Stores a message one user of a channel sent the other, as the chat server does, and answers the record. */
    public synchronized JsonObject send(String channelId, String senderId, String receiverId, String type, String message) {
        JsonObject sent = new JsonObject();
        sent.addProperty("channelId", channelId);
        sent.addProperty("senderId", senderId);
        sent.addProperty("receiverId", receiverId);
        sent.addProperty("type", type);
        sent.addProperty("message", message);
        return addMessage(sent);
    }

    public synchronized void setPin(String userId, int pin) {
        users.get(userId).addProperty("pin", pin);
    }

    /** An admin push shown in the user's push history. */
    public synchronized void addPush(String userId, String message) {
        JsonObject push = new JsonObject();
        push.addProperty("userId", userId);
        push.addProperty("message", message);
        push.addProperty("createdAt", BackendServer.now());
        pushes.add(push);
    }

    /** Suspends the account for some days; login and userInfo then carry the suspension notification. */
    public synchronized void suspend(String userId, int days, String reason) {
        JsonObject text = new JsonObject();
        text.addProperty("message1", reason);
        text.addProperty("message2", "");
        text.addProperty("day", days);
        JsonObject notification = new JsonObject();
        notification.addProperty("type", "SUSPENDED");
        notification.addProperty("until", time(System.currentTimeMillis() + days * 86400000L));
        notification.addProperty("isRead", false);
        notification.addProperty("message", text.toString());
        notifications(users.get(userId)).add(notification);
    }

    public synchronized void setBank(String userId, String bankName, String bankNumber, String name, String status) {
        JsonObject bank = new JsonObject();
        bank.addProperty("bankName", bankName);
        bank.addProperty("bankNumber", bankNumber);
        bank.addProperty("name", name);
        bank.addProperty("status", status);
        banks.put(userId, bank);
    }

    /** Moves pins as a payment of this type (iab, chat, album...), as the pin history lists it. */
    public synchronized void addPayment(String userId, String type, int pin) {
        addPin(userId, pin);
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", userId);
        payment.addProperty("type", type);
        payment.addProperty("pin", pin);
        payment.addProperty("app", "amasia");
        payment.addProperty("createdAt", BackendServer.now());
        payments.add(payment);
    }

    /** The admin accepts the user's selfie (or phone) certification. */
    public synchronized void certify(String userId) {
        certified.add(userId);
    }

    /** The operator's review of a posted album: "READY" (on sale), "WAITING" or "REJECTED". */
    public synchronized void reviewAlbum(long albumId, String status) {
        for (JsonObject a : albums) {
            if (num(a, "id") == albumId) {
                a.addProperty("status", status);
            }
        }
    }

    public static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers for the routes ----

    long nextId() {
        return nextId++;
    }

    String newCertCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static long millis(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return (int) e.getAsDouble();
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Makes a member a publisher with a subscription price in pins. */
    public synchronized void addPublisher(String userId, String message, int pin) {
        users.get(userId).addProperty("isPublisher", true);
        users.get(userId).addProperty("grade", 7); // Grade.GRADE_PUBLISHER
        JsonObject publisher = new JsonObject();
        publisher.addProperty("userId", userId);
        publisher.addProperty("message", message);
        publisher.addProperty("pin", pin);
        publisher.addProperty("createdAt", BackendServer.now());
        publishers.put(userId, publisher);
    }

    /** Lets a subscription run out now, as time passing would. */
    public synchronized void expireSubscription(String userId, String publisherId) {
        for (JsonObject s : subscriptions) {
            if (userId.equals(str(s, "userId")) && publisherId.equals(str(s, "publisherId"))) {
                s.addProperty("due", time(System.currentTimeMillis() - 1000));
            }
        }
    }

    /** Adds, once each, the notices the user's subscriptions imply: one that ran out, one renewed while running. */
    synchronized void subscriptionNotices(JsonObject user) {
        for (JsonObject s : subscriptions) {
            if (!str(user, "userId").equals(str(s, "userId"))) {
                continue;
            }
            // a renewal that has run out since is told only as run out
            if (millis(str(s, "due")) <= System.currentTimeMillis() && !bool(s, "expiredNoticed")) {
                s.addProperty("expiredNoticed", true);
                subscriptionNotice(user, "SUBSCRIPTION_EXPIRED", s);
            } else if (bool(s, "extended")) {
                subscriptionNotice(user, "SUBSCRIPTION_EXTENDED", s);
            }
            s.remove("extended");
        }
    }

    private static void subscriptionNotice(JsonObject user, String type, JsonObject subscription) {
        JsonObject notification = new JsonObject();
        notification.addProperty("type", type);
        notification.addProperty("isRead", false);
        notification.addProperty("message", str(subscription, "publisherId"));
        notifications(user).add(notification);
    }

    static JsonArray notifications(JsonObject user) {
        if (!user.has("notifications")) {
            user.add("notifications", new JsonArray());
        }
        return user.getAsJsonArray("notifications");
    }

    void addPin(String userId, int pin) {
        JsonObject user = users.get(userId);
        if (user != null) {
            user.addProperty("pin", num(user, "pin") + pin);
        }
    }

    boolean isBlocked(String userId, String blockedUserId) {
        for (JsonObject b : blocks) {
            if (userId.equals(str(b, "userId")) && blockedUserId.equals(str(b, "blockedUserId"))) {
                return true;
            }
        }
        return false;
    }

    /** The user as another user sees it; the own user also gets its password and token. */
    JsonObject view(JsonObject user, boolean self) {
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        if (!self) {
            copy.remove("password");
            copy.remove("token");
            copy.remove("deviceId");
            copy.remove("deviceToken");
        }
        String userId = str(user, "userId");
        copy.addProperty("isPublisher", publishers.containsKey(userId));
        int followers = 0;
        for (JsonObject f : follows) {
            if (userId.equals(str(f, "followee"))) {
                followers++;
            }
        }
        copy.addProperty("follower", followers);
        // the app shows every notice it gets and then marks them read: read ones are done with
        JsonArray unread = new JsonArray();
        for (JsonElement n : notifications(copy)) {
            if (!bool(n.getAsJsonObject(), "isRead")) {
                unread.add(n);
            }
        }
        copy.add("notifications", unread);
        JsonArray own = new JsonArray();
        for (int i = albums.size() - 1; i >= 0; i--) {
            JsonObject a = albums.get(i);
            if (userId.equals(str(a, "userId")) && !bool(a, "isDeleted")) {
                own.add(a);
            }
        }
        copy.add("albums", own);
        return copy;
    }

    JsonObject channel(String channelId, String maleId, String femaleId, int pin) {
        JsonObject channel = channels.get(channelId);
        if (channel == null) {
            channel = new JsonObject();
            channel.addProperty("channelId", channelId);
            channel.addProperty("maleId", maleId);
            channel.addProperty("femaleId", femaleId);
            channel.addProperty("pin", Math.max(pin, 0));
            channel.addProperty("mIsBlocked", false);
            channel.addProperty("fIsBlocked", false);
            channel.addProperty("createdAt", BackendServer.now());
            channels.put(channelId, channel);
        }
        return channel;
    }

    /** Stores a message (as the chat server receives it) and answers the stored record. */
    JsonObject addMessage(JsonObject sent) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(nextId()));
        for (String key : new String[]{"message", "type", "senderId", "receiverId", "channelId"}) {
            m.addProperty(key, str(sent, key));
        }
        m.addProperty("createdTime", BackendServer.now());
        m.addProperty("isRead", false);
        m.addProperty("isExpired", false);
        messages.add(m);
        return m;
    }

    private void seed() {
        // provinces and cities as the app's spinners name them (res/values/arrays.xml)
        String[][] members = {
                {"minjun", "M", "Minjun", "29", "서울특별시", "마포구"}, {"seojun", "M", "Seojun", "33", "부산광역시", "해운대구"},
                {"jiho", "M", "Jiho", "41", "인천광역시", "연수구"}, {"jiwoo", "F", "Jiwoo", "26", "서울특별시", "강남구"},
                {"seoyeon", "F", "Seoyeon", "31", "부산광역시", "수영구"}, {"hayoon", "F", "Hayoon", "24", "대구광역시", "수성구"}};
        for (String[] m : members) {
            JsonObject user = addUser(m[0], sha256("password1"), m[1], m[2]);
            user.addProperty("age", Integer.parseInt(m[3]));
            user.addProperty("province", m[4]);
            user.addProperty("city", m[5]);
            user.addProperty("statusMessage", "Hello, I am " + m[2] + ".");
            user.addProperty("imageUrl", "https://profile-images.example/" + m[0] + ".png");
        }
        // the accounts the app's guide room talks as: "admin" on the male side, "admin3" on the female side
        addUser("admin", sha256(UUID.randomUUID().toString()), "M", "Amasia").addProperty("isMaster", true);
        addUser("admin3", sha256(UUID.randomUUID().toString()), "F", "Amasia").addProperty("isMaster", true);
        users.get("jiwoo").addProperty("greetingMessage", "{\"text\":\"Nice to meet you! Say hello.\"}");
        // her message, the address of her terms pages, is set when the server knows its own address
        addPublisher("seoyeon", null, 300);
        JsonObject post = new JsonObject();
        post.addProperty("userId", "seoyeon");
        post.addProperty("type", "text");
        post.addProperty("message", "Welcome to my channel!");
        post.addProperty("createdAt", BackendServer.now());
        posts.add(post);

        JsonObject album = new JsonObject();
        album.addProperty("id", nextId());
        album.addProperty("userId", "jiwoo");
        album.addProperty("type", "photo");
        album.addProperty("images", "[\"https://album-images.example/jiwoo_1.png\"]");
        album.addProperty("pin", 50);
        album.addProperty("status", "READY");
        album.addProperty("likeCount", 0);
        album.addProperty("isDeleted", false);
        album.addProperty("createdAt", BackendServer.now());
        albums.add(album);

        for (String gender : new String[]{"M", "F"}) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", nextId());
            notice.addProperty("gender", gender);
            notice.addProperty("category", "notice");
            notice.addProperty("title", "Welcome to Amasia");
            notice.addProperty("content", "Be kind to each other. Reports are read every day.");
            notice.addProperty("createdAt", BackendServer.now());
            notices.add(notice);

            JsonObject faq = new JsonObject();
            faq.addProperty("gender", gender);
            faq.addProperty("category", "pin");
            faq.addProperty("title", "How do I get pins?");
            faq.addProperty("content", "Buy them in My info, or earn them with the daily login reward.");
            faq.addProperty("createdAt", BackendServer.now());
            faqs.add(faq);
            JsonObject faq2 = new JsonObject();
            faq2.addProperty("gender", gender);
            faq2.addProperty("category", "account");
            faq2.addProperty("title", "How do I change my password?");
            faq2.addProperty("content", "My info > Settings > Etc. > Change password.");
            faq2.addProperty("createdAt", BackendServer.now());
            faqs.add(faq2);

            JsonObject popup = new JsonObject();
            popup.addProperty("id", nextId());
            popup.addProperty("gender", gender);
            popup.addProperty("priority", 1);
            popup.addProperty("category", "notice");
            popup.addProperty("title", "Spring event");
            popup.addProperty("content", "Join the spring event and win pins.");
            popup.addProperty("link", "");
            popups.add(popup);
        }

        JsonObject event = new JsonObject();
        event.addProperty("id", 1);
        event.addProperty("title", "Spring event");
        event.addProperty("content", "Pick your favourite season.");
        event.addProperty("imageUrl", "https://images.example/event_spring.png");
        event.addProperty("pin", 10);
        event.addProperty("isSelectable", true);
        event.addProperty("viewCount", 0);
        JsonArray options = new JsonArray();
        String[] names = {"Spring", "Summer", "Autumn", "Winter"};
        for (int i = 0; i < names.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("optionId", String.valueOf(i + 1));
            option.addProperty("name", names[i]);
            option.addProperty("content", names[i]);
            options.add(option);
        }
        event.add("options", options);
        events.add(event);

        String[][] products = {{"KR", "C100", "Coffee voucher", "4500"}, {"KR", "C200", "Movie ticket", "11000"},
                {"JP", "J100", "Coffee voucher", "4500"}, {"TW", "T100", "Coffee voucher", "4500"}};
        for (String[] p : products) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("market", p[0]);
            coupon.addProperty("couponId", p[1]);
            coupon.addProperty("couponName", p[2]);
            coupon.addProperty("imageUrl", "https://images.example/" + p[1] + ".png");
            coupon.addProperty("sellPrice", Integer.parseInt(p[3]));
            coupon.addProperty("useTerm", 30);
            coupons.add(coupon);
        }
    }
}
