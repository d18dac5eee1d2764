/*
 * Part of the backend replacement standing in for the product's server: its routes, one per call of the app's
 * RetrofitService.API that a job of the app makes, plus the files it serves back after an upload. Every answer
 * is computed from State: what clients sent before and the seed data. Field names are those the app's
 * model classes (kr.co.weltalio.amasia.model.*) read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes each app call to one private handler and keeps no data of its own: every handler reads
 * and changes the shared State objects in place. A handler gets a BackendServer.Call carrying path
 * params, JSON body, token and any uploaded file. It returns an Object for the server to send
 * back, or throws ApiError to refuse. Most handlers start with me(call), so a request without a
 * known token is refused before anything changes.
 */
class Api {
    /**
     * Page size for messageList, posts and fans: with an offset of 30 from the path, page()
     * returns entries 30 to 59.
     */
    private static final int PAGE = 30;
    /**
     * Milliseconds in a day, 24 * 60 * 60 * 1000. The login filter uses one day, payments() seven,
     * purchaseView ALBUM_DAYS of them, and subscribe adds the bought days in this unit.
     */
    private static final long DAY = 86400000L;
    /**
     * A bought album reads as EXPIRED once 30 days, 30 * DAY = 2,592,000,000 ms, have passed since
     * its purchasedAt.
     */
    private static final long ALBUM_DAYS = 30;

    /**
     * Supplies route registration, baseUrl() for upload links and gson() for turning lists into
     * JSON arrays.
     */
    private final BackendServer server;
    private final State state;
    /**
     * Used only by addPost, to push a new post to each subscriber still inside a paid period.
     */
    private final Rabbit rabbit;
    /**
     * Used only by withdraw, to end the leaving user's chat session.
     */
    private final ChatServer chat;

    Api(BackendServer server, State state, Rabbit rabbit, ChatServer chat) {
        this.server = server;
        this.state = state;
        this.rabbit = rabbit;
        this.chat = chat;
    }

    /**
     * Path params reach a handler as call.params in the order the {name} segments appear. For
     * "messages/{channelId}/{gender}/{offset}", params 0 to 2 are the channel, the side and the
     * offset. A handler reads them by position, so renaming a segment is harmless, but reordering
     * or removing one changes what the handler gets.
     */
    void register() {
        server.route("POST", "startup/{platform}", this::startup);
        // account
        server.route("POST", "account/auth/signup", this::signup);
        server.route("POST", "account/auth/check/duplicate", this::checkDuplicate);
        server.route("POST", "account/auth/check/recommender", this::checkRecommender);
        server.route("POST", "account/auth/check/deviceId", this::checkDeviceId);
        server.route("POST", "account/auth/certcode/issue", this::issueCertcode);
        server.route("POST", "account/auth/certcode/verify", this::verifyCertcode);
        server.route("POST", "account/auth/login", this::login);
        // The signup upload has no token check, since the account does not exist yet. The uploader
        // route just below runs me(c) first, so an unknown token gets status 456 before anything
        // is stored.
        server.route("POST", "uploader_for_signup/upload/{type}", this::upload);
        server.route("POST", "uploader/upload/{type}", c -> {
            me(c);
            return upload(c);
        });
        // Serves what upload stored, with no token check, so the returned URLs work as plain
        // links.
        server.route("GET", "files/{id}/{name}", this::file);
        server.route("GET", "account/user/info/{userId}", this::userInfo);
        server.route("POST", "account/user/check/devicetoken", this::checkDeviceToken);
        server.route("POST", "account/user/update/{userId}", this::updateUser);
        // filtered() receives the gender and method segments as params 0 and 1.
        server.route("POST", "account/user_list/{gender}/{method}", this::userList);
        server.route("GET", "account/recommend_code/{userId}", this::recommendCode);
        server.route("POST", "account/recommend_code/", this::addRecommendCode);
        server.route("POST", "account/user/logout", this::logout);
        server.route("POST", "account/user/star", this::buyStars);
        server.route("POST", "account/user/withdraw", this::withdraw);
        // loggedIn reads only param 1, the language; the user comes from the token.
        server.route("PUT", "account/user/update/loggedin/{userId}/{lang}", this::loggedIn);
        server.route("PUT", "account/user/phone/{userId}", this::updatePhone);
        server.route("POST", "account/user/email", this::updateEmail);
        server.route("POST", "report/", this::report);
        // Filters by body fields (gender, type, data), not by the path.
        server.route("POST", "account/new_user_list/v2", this::memberList);
        server.route("POST", "search", this::search);
        // channels and messages
        server.route("GET", "channels/{id}/{gender}", this::roomList);
        server.route("PUT", "channels/{channelId}/roomname/{name}/{gender}", this::roomName);
        server.route("PUT", "channels/{channelId}/color", this::roomColor);
        server.route("GET", "channels/info/{channelId}/{gender}", this::channelInfo);
        server.route("PUT", "channels/{channelId}/lastmessage/{messageId}/{gender}", this::lastMessage);
        server.route("PUT", "channels/{channelId}/pin/{pin}", this::channelPin);
        server.route("POST", "channels/guide", this::guideMessage);
        server.route("GET", "messages/{channelId}/{gender}/{offset}", this::messageList);
        server.route("PUT", "messages/{messageId}/expired", this::expire);
        server.route("PUT", "messages/{channelId}/read", this::read);
        server.route("DELETE", "messages/all/{channelId}/{gender}", this::deleteAll);
        server.route("DELETE", "messages/{messageId}/{gender}", this::deleteMessage);
        // relations
        server.route("GET", "blocks/{userId}", this::blockList);
        server.route("POST", "blocks/{userId}/{blockedUserId}/{gender}", this::addBlock);
        server.route("DELETE", "blocks/{blockId}/{userId}/{blockedUserId}/{gender}", this::removeBlock);
        server.route("POST", "followings/{userId}/{followee}", this::follow);
        server.route("DELETE", "followings/{followingId}", this::unfollow);
        server.route("GET", "followings/{userId}", this::followingList);
        server.route("POST", "preference_relationship", this::addPreferencePaid);
        server.route("GET", "preference_relationship/{id}", this::checkPreferencePaid);
        // certification, coupons, exchange
        server.route("GET", "certification/android/{userId}", this::certificationPage);
        server.route("GET", "certified_user/{userId}", this::certifiedInfo);
        server.route("POST", "certified_user", this::addCertification);
        server.route("GET", "selfie_certification/{userId}", this::selfieInfo);
        server.route("POST", "selfie_certification", this::addSelfie);
        // The three coupon markets share one handler each for listing and for buying. The market
        // code passed here selects which coupons in state.coupons apply.
        server.route("GET", "marketing/inumber/{sort}/{userId}", c -> coupons(c, "KR"));
        server.route("GET", "marketing/inumber_jp/{sort}/{userId}", c -> coupons(c, "JP"));
        server.route("GET", "marketing/inumber_tw/{sort}/{userId}", c -> coupons(c, "TW"));
        server.route("POST", "marketing/inumber/buy", c -> buyCoupon(c, "KR"));
        server.route("POST", "marketing/inumber_jp/buy", c -> buyCoupon(c, "JP"));
        server.route("POST", "marketing/inumber_tw/buy", c -> buyCoupon(c, "TW"));
        server.route("POST", "exchange/", this::addExchange);
        server.route("GET", "bank/{userId}", this::bankInfo);
        // customer service
        server.route("GET", "faqs/{gender}/{locale}", c -> byGender(me(c), state.faqs, c.params.get(0)));
        server.route("GET", "notices/{gender}/{country}", c -> byGender(me(c), state.notices, c.params.get(0)));
        server.route("GET", "popups/{gender}/{country}", c -> byGender(me(c), state.popups, c.params.get(0)));
        server.route("POST", "feedback/", this::addFeedback);
        server.route("GET", "feedback/{userId}", this::feedbackList);
        server.route("GET", "pushes/{userId}", this::pushes);
        server.route("PUT", "notifications/{userId}", this::readNotifications);
        // albums
        server.route("POST", "albums/f/{userId}", this::addAlbum);
        server.route("GET", "albums/f/v2/{userId}", this::myAlbums);
        server.route("DELETE", "albums/f/{albumId}", this::removeAlbum);
        server.route("GET", "albums/m/list/{userId}/{sort}/{offset}/{limit}", this::femaleAlbums);
        server.route("POST", "albums/m/buy/{userId}/{femaleId}/{albumId}/{pin}", this::buyAlbum);
        server.route("POST", "albums/m/like/{purchasedId}", c -> like(c, true));
        server.route("POST", "albums/m/unlike/{purchasedId}", c -> like(c, false));
        server.route("GET", "albums/m/v2/my/{userId}", this::purchasedAlbums);
        server.route("DELETE", "albums/m/my/{userId}", this::deletePurchased);
        server.route("GET", "albums/m/v2/recommendeds/list/{country}/{offset}", this::recommendedAlbums);
        // main screen, events
        server.route("GET", "main/{app}/{gender}", this::mainInfo);
        // Checks the token and returns every event. The app and gender segments do not narrow the
        // list.
        server.route("GET", "main/events/{app}/{gender}", c -> {
            me(c);
            return state.events;
        });
        server.route("GET", "main/event/result/{userId}/{eventId}", this::eventResult);
        server.route("POST", "main/event/result", this::addEventResult);
        server.route("PUT", "main/event/viewCount/{eventId}", this::eventViewed);
        // pins
        server.route("POST", "payment", this::addPayment);
        // Both use the last seven days of payment records: true keeps credits (pin above zero),
        // false keeps spending (pin below zero).
        server.route("GET", "payment/week/{userId}", c -> payments(c, true));
        server.route("GET", "payment/expense/{userId}", c -> payments(c, false));
        server.route("POST", "multimsg", this::multiMsgUsers);
        server.route("POST", "multimsg/pin", this::multiMsgPin);
        // publishers
        server.route("POST", "publish/post", this::addPost);
        server.route("GET", "publish/publishers/all", this::publishers);
        // This path and "publish/{userId}" below share one handler. Both read param 0 as the
        // publisher's userId.
        server.route("GET", "publish/my/{userId}", this::publisher);
        server.route("GET", "publish/posts/{userId}/{offset}", this::posts);
        server.route("GET", "publish/fans/list/{userId}/{offset}", this::fans);
        server.route("POST", "publish/subscribe", this::subscribe);
        server.route("GET", "publish/subscribe/{userId}", this::subscriptions);
        server.route("POST", "publish/unsubscribe", this::unsubscribe);
        server.route("GET", "publish/{userId}", this::publisher);
        server.route("GET", "publish/terms/{userId}/{page}", this::publisherTerms);
        server.route("POST", "language/translate/v2", this::translate);
    }

    // ---- helpers ----

    private JsonObject me(BackendServer.Call call) throws BackendServer.ApiError {
        // A null token is looked up as nothing, and a token absent from state.tokens also gives no
        // user. Both end in status 456, the one error here that carries an explicit status.
        String userId = call.token == null ? null : state.tokens.get(call.token);
        if (userId == null) {
            throw BackendServer.ApiError.status(456, "unknown token");
        }
        return state.users.get(userId);
    }

    /**
     * Looks up any account by id, unlike me(), which resolves the caller. An unknown id gives a
     * plain ApiError with no status.
     */
    private JsonObject user(String userId) throws BackendServer.ApiError {
        JsonObject user = state.users.get(userId);
        if (user == null) {
            throw new BackendServer.ApiError("no such user");
        }
        return user;
    }

    private static String id(JsonObject user) {
        return State.str(user, "userId");
    }

    /**
     * Builds a JsonObject from alternating key/value arguments, so it needs an even count with
     * String keys. A JsonElement is added as is, a Number or Boolean as a primitive, and anything
     * else by toString(). A Java null becomes JSON null: o("a", 1, "b", null) gives
     * {"a":1,"b":null}.
     */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : v.toString());
            }
        }
        return o;
    }

    private static List<JsonObject> page(List<JsonObject> list, int offset, int size) {
        // Both ends are clamped to the list size, so an offset past the end gives an empty page.
        // With 5 items, offset 3 and size 30 give items 3 and 4, and offset 30 gives none. The
        // slice is copied into a new list.
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + size, list.size())));
    }

    /** Moves pins and records the move as a payment, as the pin history shows it. */
    private void charge(String userId, String type, int pin, String description) throws BackendServer.ApiError {
        JsonObject user = user(userId);
        // Only spending is checked against the balance. With 50 pins, a move of -100 gives -50,
        // which throws, and neither the balance nor the record changes. A positive amount is never
        // checked.
        if (pin < 0 && State.num(user, "pin") + pin < 0) {
            throw new BackendServer.ApiError("not enough pin");
        }
        state.addPin(userId, pin);
        // payments() filters these records by the sign of "pin" to build the earned and spent
        // lists.
        state.payments.add(o("userId", userId, "type", type, "pin", pin, "description", description,
                "app", "amasia", "createdAt", BackendServer.now()));
    }

    /** Members another user may see: not withdrawn, not the admin accounts, not blocked either way. */
    private List<JsonObject> members(JsonObject viewer, String gender) {
        // Compares u == viewer by identity, which works because every viewer here comes from me(),
        // which takes the object straight from state.users. A null gender keeps every gender.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : state.users.values()) {
            if (u == viewer || State.bool(u, "isWithdraw") || State.bool(u, "isMaster")) {
                continue;
            }
            if (gender != null && !gender.equals(State.str(u, "gender"))) {
                continue;
            }
            if (viewer != null && (state.isBlocked(id(viewer), id(u)) || state.isBlocked(id(u), id(viewer)))) {
                continue;
            }
            list.add(u);
        }
        return list;
    }

    /**
     * Maps each record through state.view(u, false), the form used for other people's records.
     * Handlers pass true only for the caller's own record.
     */
    private List<JsonObject> views(List<JsonObject> users) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            list.add(state.view(u, false));
        }
        return list;
    }

    private static Comparator<JsonObject> newest(String field) {
        // Sorts descending by the field's text, so values must be written in a form that sorts as
        // text. A missing field becomes "null", which sorts above any value starting with a digit,
        // so such records come first.
        return (a, b) -> String.valueOf(State.str(b, field)).compareTo(String.valueOf(State.str(a, field)));
    }

    private List<JsonObject> byGender(JsonObject me, List<JsonObject> list, String gender) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : list) {
            // Exact, case-sensitive match on the item's "gender". Items without that field never
            // match.
            if (gender.equals(State.str(item, "gender"))) {
                out.add(item);
            }
        }
        return out;
    }

    // ---- startup and account ----

    private Object startup(BackendServer.Call call) {
        // A LinkedHashMap keeps the keys in the order put here when serialized. Several values
        // (newDayPin, pinInfo, starInfo and the lists after them) are JSON text stored as strings,
        // so the app receives strings and parses them a second time.
        Map<String, Object> startup = new LinkedHashMap<>();
        startup.put("platform", call.params.get(0));
        startup.put("currentVersion", state.currentVersion);
        startup.put("maintenance", state.maintenance);
        startup.put("maintenanceInfo", state.maintenanceInfo);
        startup.put("forceUpdate", state.forceUpdate);
        startup.put("amqp", state.amqp);
        startup.put("paymentKey", state.paymentKey);
        startup.put("dayPin", 30);
        startup.put("dayPinGlobal", 20);
        startup.put("newDayPin", "{\"M\":{\"GRADE1\":30,\"GRADE2\":40,\"GRADE3\":50,\"GRADE4\":60,\"GRADE5\":70},"
                + "\"F\":{\"GRADE_FEMALE\":20,\"GRADE_PUBLISHER\":20}}");
        startup.put("currency", 1);
        // the app's eight SKUs, largest first: the purchase dialog's rows and its consume step read them by index
        startup.put("pinInfo", "{\"pinInfo_v1\":["
                + pin("amasia_pin_87500", 87500, 825000, 15000) + "," + pin("amasia_pin_35000", 35000, 330000, 5000) + ","
                + pin("amasia_pin_17500", 17500, 165000, 2000) + "," + pin("amasia_pin_10500", 10500, 99000, 1000) + ","
                + pin("amasia_pin_3500", 3500, 33000, 300) + "," + pin("amasia_pin_1750", 1750, 16500, 150) + ","
                + pin("amasia_pin_1050", 1050, 9900, 50) + "," + pin("amasia_pin_350", 350, 3300, 0) + "]}");
        // Each star costs 100 in the price column, from 1 star for 100 up to 500 stars for 50000,
        // and none carries a bonus.
        startup.put("starInfo", "{\"starInfo\":[" + star(1, 100) + "," + star(5, 500) + "," + star(10, 1000) + ","
                + star(30, 3000) + "," + star(50, 5000) + "," + star(100, 10000) + "," + star(300, 30000) + ","
                + star(500, 50000) + "]}");
        startup.put("styleInfo", "{\"styleInfo\":[]}");
        startup.put("restrictWords", "{\"restrictWords\":[\"spam\"]}");
        startup.put("restrictIds", "{\"restrictIds\":[\"admin\"]}");
        startup.put("masterIds", "{\"masterIds\":[\"admin\",\"admin3\"]}");
        startup.put("rewardEvent", state.rewardEvent);
        return startup;
    }

    /**
     * Writes one SKU as JSON text. pin("amasia_pin_350", 350, 3300, 0) gives
     * {"id":"amasia_pin_350","name":"350 pins","price":3300,"pin":350,"bonus":0}. The id is
     * inserted without escaping, so it must contain no quotes.
     */
    private static String pin(String id, int pin, int price, int bonus) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + pin + " pins\",\"price\":" + price + ",\"pin\":" + pin + ",\"bonus\":" + bonus + "}";
    }

    private static String star(int star, int price) {
        return "{\"name\":\"" + star + " stars\",\"star\":" + star + ",\"price\":" + price + ",\"bonus\":0}";
    }

    /**
     * Creates the account from the body as sent. It then logs it in through the same state.login
     * step that login() uses, and answers with the user's own full view.
     */
    private Object signup(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject body = call.body;
        String userId = State.str(body, "userId");
        if (userId == null || State.str(body, "password") == null || State.str(body, "gender") == null) {
            throw new BackendServer.ApiError("userId, password and gender are needed");
        }
        // The userId is the key of state.users, so an existing id is refused and the stored record
        // is not touched.
        if (state.users.containsKey(userId)) {
            throw new BackendServer.ApiError("exists");
        }
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            // JSON nulls are left out, so an absent field stays absent. certcode and
            // isFromPhoneChange belong to the signup request, not to the record.
            if (!e.getValue().isJsonNull() && !e.getKey().equals("certcode") && !e.getKey().equals("isFromPhoneChange")) {
                user.add(e.getKey(), e.getValue());
            }
        }
        state.addAccount(user);
        state.login(userId);
        return state.view(user, true);
    }

    /**
     * Each stored user is tested on userId, nickname and email, ignoring case, against whichever
     * of those the body sends. A user matched on two keys is listed once. An empty list means none
     * of the sent values is taken.
     */
    private Object checkDuplicate(BackendServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : state.users.values()) {
            for (String key : new String[]{"userId", "nickname", "email"}) {
                String sent = State.str(call.body, key);
                if (sent != null && sent.equalsIgnoreCase(State.str(u, key)) && !found.contains(u)) {
                    found.add(u);
                }
            }
        }
        return views(found);
    }

    /**
     * Returns the first non-withdrawn user, in the order state.users yields them, whose id or
     * nickname equals the sent text ignoring case. A missing recommender matches no one and ends
     * in the error.
     */
    private Object checkRecommender(BackendServer.Call call) throws BackendServer.ApiError {
        String sent = State.str(call.body, "recommender");
        for (JsonObject u : state.users.values()) {
            if (sent != null && !State.bool(u, "isWithdraw")
                    && (sent.equalsIgnoreCase(id(u)) || sent.equalsIgnoreCase(State.str(u, "nickname")))) {
                return state.view(u, false);
            }
        }
        throw new BackendServer.ApiError("no such recommender");
    }

    /**
     * Keeps the last user with this deviceId in state.users order, withdrawn ones included. Gives
     * null when none matches or no deviceId is sent.
     */
    private Object checkDeviceId(BackendServer.Call call) {
        String deviceId = State.str(call.body, "deviceId");
        JsonObject last = null;
        for (JsonObject u : state.users.values()) {
            if (deviceId != null && deviceId.equals(State.str(u, "deviceId"))) {
                last = u;
            }
        }
        return last == null ? null : state.view(last, false);
    }

    /**
     * The ApiError's second argument ("restricted", "exists", "limit") tells the refusals apart. A
     * phone already held by a user who has not withdrawn cannot get a code.
     */
    private Object issueCertcode(BackendServer.Call call) throws BackendServer.ApiError {
        String phone = State.str(call.body, "phone");
        if (phone == null || phone.isEmpty()) {
            throw new BackendServer.ApiError("no phone", "restricted");
        }
        for (JsonObject u : state.users.values()) {
            if (phone.equals(State.str(u, "phone")) && !State.bool(u, "isWithdraw")) {
                throw new BackendServer.ApiError("phone in use", "exists");
            }
        }
        String key = "issued:" + phone;
        // The issue counter shares state.certCodes with the codes under the key "issued:" + phone,
        // stored as text. The sixth request for a phone is refused, and nothing here resets the
        // count.
        int issued = state.certCodes.containsKey(key) ? Integer.parseInt(state.certCodes.get(key)) : 0;
        if (issued >= 5) {
            throw new BackendServer.ApiError("too many codes", "limit");
        }
        state.certCodes.put(key, String.valueOf(issued + 1));
        // Each new code replaces the previous one for the phone, so only the latest code verifies.
        state.certCodes.put(phone, state.newCertCode());
        return "sent";
    }

    private Object verifyCertcode(BackendServer.Call call) throws BackendServer.ApiError {
        String phone = State.str(call.body, "phone");
        String code = State.str(call.body, "certcode");
        // Compares with the latest code issued for the phone. A phone that never got a code, or a
        // missing field, fails the same way.
        if (phone == null || code == null || !code.equals(state.certCodes.get(phone))) {
            throw new BackendServer.ApiError("wrong code");
        }
        // updatePhone accepts only phones in this set. The code stays stored, so the same code
        // verifies again.
        state.verifiedPhones.add(phone);
        return null;
    }

    private Object login(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject user = state.users.get(State.str(call.body, "userId"));
        // String.valueOf turns a missing stored password into the text "null" before the
        // comparison.
        if (user == null || !String.valueOf(State.str(user, "password")).equals(State.str(call.body, "password"))) {
            throw new BackendServer.ApiError("wrong id or password");
        }
        // A withdrawn account gets its public view back without a login step, so no token is
        // issued for it.
        if (State.bool(user, "isWithdraw")) {
            return state.view(user, false);
        }
        state.login(id(user));
        state.subscriptionNotices(user);
        // The stored deviceToken is what checkDeviceToken compares later requests against. A login
        // without one keeps the token stored before.
        if (State.str(call.body, "deviceToken") != null) {
            user.addProperty("deviceToken", State.str(call.body, "deviceToken"));
        }
        return state.view(user, true);
    }

    private Object upload(BackendServer.Call call) throws BackendServer.ApiError {
        if (call.file == null) {
            throw new BackendServer.ApiError("no file");
        }
        // The file id comes from the shared state.nextId() counter, so it never repeats another
        // record's id.
        String id = String.valueOf(state.nextId());
        // Every character outside letters, digits, dot, underscore and hyphen becomes "_", so "my
        // photo(1).jpg" is stored as "my_photo_1_.jpg". A missing or empty name becomes "file".
        String name = call.fileName == null || call.fileName.isEmpty() ? "file" : call.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        state.files.put(id, call.file);
        state.fileTypes.put(id, call.fileType);
        // The name only decorates the URL. file() looks the upload up by the id segment alone.
        return server.baseUrl() + "files/" + id + "/" + name;
    }

    private Object file(BackendServer.Call call) throws BackendServer.ApiError {
        // Reads only param 0, the id, and sends the bytes with the content type saved at upload.
        byte[] bytes = state.files.get(call.params.get(0));
        if (bytes == null) {
            throw new BackendServer.ApiError("no such file");
        }
        return new BackendServer.Blob(state.fileTypes.get(call.params.get(0)), bytes);
    }

    /**
     * The full view goes only to the owner of the record. Fetching your own record also runs
     * state.subscriptionNotices, the same step login takes.
     */
    private Object userInfo(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        JsonObject user = user(call.params.get(0));
        if (user == me) {
            state.subscriptionNotices(me);
        }
        return state.view(user, user == me);
    }

    private Object checkDeviceToken(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String current = State.str(me, "deviceToken");
        // A user with no stored deviceToken always passes. Otherwise the body must send the same
        // token, and a body without one fails too.
        if (current != null && !current.equals(State.str(call.body, "deviceToken"))) {
            throw new BackendServer.ApiError("logged in on another device");
        }
        return null;
    }

    private Object updateUser(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Only the caller's own record can be changed through this route, whatever the path names.
        if (!id(me).equals(call.params.get(0))) {
            throw new BackendServer.ApiError("not your account");
        }
        for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
            switch (e.getKey()) {
                // These keys are dropped without error, so balances, grades, ids and flags can't
                // be set through a profile update.
                case "userId": case "token": case "pin": case "star": case "grade": case "createdAt":
                case "isWithdraw": case "isForcedWithdraw": case "notifications": case "isPublisher":
                    break;
                case "isReward":
                    // the profile-completion reward: the running event's pins for the user's gender, once
                    JsonObject event = JsonParser.parseString(state.rewardEvent).getAsJsonObject()
                            .getAsJsonObject("M".equals(State.str(me, "gender")) ? "male" : "female");
                    // Pays only when the request turns isReward on, the record does not already
                    // have it, and the event for the user's gender is running. Users whose gender
                    // is not "M" get the "female" part of rewardEvent.
                    if (e.getValue().getAsBoolean() && !State.bool(me, "isReward") && State.bool(event, "isDoing")) {
                        charge(id(me), "reward", State.num(event, "pin"), "profile");
                    }
                    // stored as sent, as below
                default:
                    // The body's element is added as is, replacing any earlier value for that key.
                    me.add(e.getKey(), e.getValue());
            }
        }
        return state.view(me, true);
    }

    private Object userList(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // params 0 and 1 are the gender and method segments of
        // "account/user_list/{gender}/{method}".
        List<JsonObject> list = filtered(me, call.params.get(0), call.params.get(1), call.body);
        JsonArray recommend = new JsonArray();
        List<JsonObject> byFollowers = new ArrayList<>(list);
        // Sorts descending on each user's "follower" as state.view computes it, and keeps the top
        // three as recommendList. normalList keeps the order filtered() chose.
        byFollowers.sort((a, b) -> State.num(state.view(b, false), "follower") - State.num(state.view(a, false), "follower"));
        for (JsonObject u : page(byFollowers, 0, 3)) {
            recommend.add(o("user", state.view(u, false)));
        }
        JsonObject answer = new JsonObject();
        // gson().toJsonTree turns the List of JsonObjects into a JsonArray for the answer.
        answer.add("normalList", server.gson().toJsonTree(views(list)));
        answer.add("recommendList", recommend);
        return answer;
    }

    /** Members of a gender, narrowed by the fields the app sends that a user record also has, in an order by method. */
    private List<JsonObject> filtered(JsonObject me, String gender, String method, JsonObject body) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : members(me, gender)) {
            // "foregin" sends the user's own country and asks for the members of the others
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                String key = e.getKey();
                // A body field is compared only when the user record has the same key and the sent
                // value is a non-empty primitive. For most methods a differing value drops the
                // user. For "foregin" an equal one does, so {"country":"KR"} keeps a "JP" member
                // under "foregin" and drops them otherwise.
                if (!key.equals("gender") && u.has(key) && e.getValue().isJsonPrimitive()
                        && !e.getValue().getAsString().isEmpty()
                        && u.get(key).getAsString().equals(e.getValue().getAsString()) == method.equals("foregin")) {
                    keep = false;
                }
            }
            // Matches a digit followed by "0s", such as "20s", which ageMatches reads as ages 20
            // to 29.
            if (method.matches("\\d0s")) {
                keep &= ageMatches(State.num(u, "age"), method);
            } else if (method.startsWith("album")) {
                // "album" keeps Korean members who have an album. Any other method starting with
                // "album" keeps members with an album from any other country.
                keep &= hasAlbum(u) && "KR".equals(State.str(u, "country")) == method.equals("album");
            } else if (method.equals("publisher")) {
                keep &= state.publishers.containsKey(id(u));
            }
            if (keep) {
                list.add(u);
            }
        }
        // The same method text also chooses the order, through sortBy.
        sortBy(list, method);
        return list;
    }

    private void sortBy(List<JsonObject> list, String method) {
        // The test looks for substrings in lower case, and "new" is checked first. A null method
        // falls through to the last-login order.
        String m = method == null ? "" : method.toLowerCase();
        if (m.contains("new")) {
            list.sort(newest("createdAt"));
        } else if (m.contains("hot") || m.contains("rank")) {
            // Subtracts follower counts that state.view computes, so larger counts come first.
            list.sort((a, b) -> State.num(state.view(b, false), "follower") - State.num(state.view(a, false), "follower"));
        } else {
            list.sort(newest("lastLoggedInTime"));
        }
    }

    private Object memberList(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String gender = State.str(call.body, "gender");
        // String.valueOf turns a missing type into "null", which falls to the default branch. With
        // no data there, every member is kept.
        String type = String.valueOf(State.str(call.body, "type"));
        String data = State.str(call.body, "data");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : members(me, gender)) {
            boolean keep;
            switch (type) {
                case "province":
                    keep = data == null || data.equals(State.str(u, "province"));
                    break;
                case "country":
                    // each tab names the members' country; "other" the countries no tab names
                    String named = "/" + ("other".equals(data) ? "kr/jp/cn/ph/th/vn/tw/id/my/in/ru/us/ca" : data) + "/";
                    keep = named.contains("/" + String.valueOf(State.str(u, "country")).toLowerCase() + "/") != "other".equals(data);
                    break;
                case "login":
                    // Keeps members whose last login falls within the past 24 hours.
                    keep = System.currentTimeMillis() - State.millis(State.str(u, "lastLoggedInTime")) < DAY;
                    break;
                case "age":
                    keep = data == null || ageMatches(State.num(u, "age"), data);
                    break;
                case "album":
                    // "ko": Korean members' albums, "other": the others'
                    keep = hasAlbum(u) && "KR".equals(State.str(u, "country")) == "ko".equals(data);
                    break;
                case "distance":
                    // the app orders them by the stored locations
                    keep = u.has("latitude") && u.has("longitude");
                    break;
                default:
                    // preference codes come in lower case ("a00"), stored as the app's constants ("A00")
                    keep = data == null || String.valueOf(State.str(u, "preferences")).toLowerCase().contains(data.toLowerCase())
                            || String.valueOf(State.str(u, "styles")).toLowerCase().contains(data.toLowerCase()) || data.equals(State.str(u, type));
            }
            if (keep) {
                list.add(u);
            }
        }
        // The type also chooses the order, so a type containing "new", "hot" or "rank" changes the
        // sort.
        sortBy(list, type);
        return views(list);
    }

    private boolean hasAlbum(JsonObject user) {
        // Counts the "albums" array that state.view adds to the public record.
        return state.view(user, false).getAsJsonArray("albums").size() > 0;
    }

    /** "20" (or "20s") means the twenties; "20-29" or "20_29" a range. */
    private static boolean ageMatches(int age, String data) {
        // Traced: "20-29", "20_29" and "20~29" give 20 to 29, and "30" or "30s" gives 30 to 39.
        // Non-digits are dropped before parsing. Text with no digits fails to parse and matches
        // every age, so it filters nothing.
        String[] parts = data.split("[-_~]");
        try {
            int min = Integer.parseInt(parts[0].replaceAll("\\D", ""));
            int max = parts.length > 1 ? Integer.parseInt(parts[1].replaceAll("\\D", "")) : min + 9;
            return age >= min && age <= max;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private Object search(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        JsonObject b = call.body;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : members(me, State.str(b, "gender"))) {
            String province = State.str(b, "province");
            String city = State.str(b, "city");
            String style = State.str(b, "style");
            int age = State.num(u, "age");
            // An empty or missing province, city or style, or an ageMin or ageMax of 0, leaves
            // that bound open. ageMin 25 with ageMax 0 keeps ages 25 and over. The style test is a
            // case-sensitive substring of the user's styles.
            if ((province == null || province.isEmpty() || province.equals(State.str(u, "province")))
                    && (city == null || city.isEmpty() || city.equals(State.str(u, "city")))
                    && (State.num(b, "ageMin") == 0 || age >= State.num(b, "ageMin"))
                    && (State.num(b, "ageMax") == 0 || age <= State.num(b, "ageMax"))
                    && (style == null || style.isEmpty() || String.valueOf(State.str(u, "styles")).contains(style))) {
                list.add(u);
            }
        }
        // Most recently logged in first.
        list.sort(newest("lastLoggedInTime"));
        return views(list);
    }

    private Object recommendCode(BackendServer.Call call) throws BackendServer.ApiError {
        // The code is made on first request and kept for the user. With nextId() giving 42 it
        // reads "R1042", and count and pin start at 0.
        JsonObject me = me(call);
        JsonObject code = state.recommendCodes.get(id(me));
        if (code == null) {
            code = o("code", "R" + (1000 + state.nextId()), "count", 0, "pin", 0, "userId", id(me));
            state.recommendCodes.put(id(me), code);
        }
        return code;
    }

    private Object addRecommendCode(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String sent = State.str(call.body, "code");
        // A user can redeem a code once, since recommendCodeUsed is set only after a match.
        if (State.bool(me, "recommendCodeUsed")) {
            throw new BackendServer.ApiError("already used a code");
        }
        for (JsonObject code : state.recommendCodes.values()) {
            // Codes match ignoring case, and your own code is skipped, so using it ends in "no
            // such code". A missing code matches nothing.
            if (String.valueOf(State.str(code, "code")).equalsIgnoreCase(sent) && !id(me).equals(State.str(code, "userId"))) {
                // The code's owner gets 500 pins and so does the redeemer. Both moves are credits,
                // so charge makes no balance check and both show in the pin history.
                code.addProperty("count", State.num(code, "count") + 1);
                code.addProperty("pin", State.num(code, "pin") + 500);
                charge(State.str(code, "userId"), "recommend", 500, id(me));
                charge(id(me), "recommend", 500, State.str(code, "userId"));
                me.addProperty("recommendCodeUsed", true);
                return null;
            }
        }
        throw new BackendServer.ApiError("no such code");
    }

    /**
     * Removing the token from state.tokens makes me() answer 456 to later requests that carry it.
     */
    private Object logout(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        state.tokens.remove(call.token);
        me.remove("token");
        return null;
    }

    private Object buyStars(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        int stars = State.num(call.body, "star");
        // charge runs first, so a failed balance check adds no stars. The sign of "pin" is used as
        // sent, so spending needs a negative value.
        charge(id(me), "star", State.num(call.body, "pin"), stars + " stars");
        me.addProperty("star", State.num(me, "star") + stars);
        return null;
    }

    /**
     * The record stays in state.users marked isWithdraw. members() and checkRecommender skip it,
     * and login() then answers without a token.
     */
    private Object withdraw(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        me.addProperty("isWithdraw", true);
        me.addProperty("lastLoggedInTime", BackendServer.now());
        state.tokens.remove(call.token);
        me.remove("token");
        chat.sendLogout(id(me));
        return null;
    }

    /**
     * Stamps the login time that the default sort and the "login" member filter read.
     */
    private Object loggedIn(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        me.addProperty("lastLoggedInTime", BackendServer.now());
        me.addProperty("lang", call.params.get(1));
        return null;
    }

    private Object updatePhone(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String phone = State.str(call.body, "phone");
        // Only a phone that passed verifyCertcode is accepted. countryCode is stored as sent,
        // possibly null.
        if (phone == null || !state.verifiedPhones.contains(phone)) {
            throw new BackendServer.ApiError("phone not verified");
        }
        me.addProperty("phone", phone);
        me.addProperty("countryCode", State.str(call.body, "countryCode"));
        return null;
    }

    private Object updateEmail(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String email = State.str(call.body, "email");
        for (JsonObject u : state.users.values()) {
            // Another user's email, ignoring case, gives the string "duplicate" rather than an
            // error. A missing email matches no one, and null is then stored.
            if (u != me && email != null && email.equalsIgnoreCase(State.str(u, "email"))) {
                return "duplicate";
            }
        }
        me.addProperty("email", email);
        return "success";
    }

    private Object report(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // The copy is stored with the caller's id and the current time, replacing any userId the
        // body sent.
        JsonObject report = call.body.deepCopy();
        report.addProperty("userId", id(me));
        report.addProperty("createdAt", BackendServer.now());
        state.reports.add(report);
        return null;
    }

    // ---- channels and messages ----

    private static String side(String gender) {
        // Gives "m" only for "M". Any other gender, null included, gives "f". Messages carry
        // mDeleted and fDeleted so each side can hide them on its own.
        return "M".equals(gender) ? "m" : "f";
    }

    private boolean visible(JsonObject message, String side) {
        return !State.bool(message, side + "Deleted");
    }

    /** The channel as one side's chat list shows it. */
    private JsonObject channelView(JsonObject channel, String gender, String userId) {
        // Works on a deep copy, so the partner record and counts it adds never reach the stored
        // channel. A male viewer gets femaleJoin and a female viewer maleJoin.
        String side = side(gender);
        JsonObject view = channel.deepCopy();
        // only the partner's record: the app takes femaleJoin whenever it is there
        view.add(side.equals("m") ? "femaleJoin" : "maleJoin",
                state.view(state.users.get(State.str(channel, side.equals("m") ? "femaleId" : "maleId")), false));
        JsonObject last = null;
        int unread = 0;
        int unreadStars = 0;
        // The last message is the last one in state.messages order that this side has not deleted.
        // Only unread messages addressed to userId are counted, and system_star ones are also
        // counted apart.
        for (JsonObject m : state.messages) {
            if (State.str(channel, "channelId").equals(State.str(m, "channelId")) && visible(m, side)) {
                last = m;
                if (userId.equals(State.str(m, "receiverId")) && !State.bool(m, "isRead")) {
                    unread++;
                    if ("system_star".equals(State.str(m, "type"))) {
                        unreadStars++;
                    }
                }
            }
        }
        view.add(side.equals("m") ? "maleLastMessageJoin" : "femaleLastMessageJoin", last);
        view.addProperty("unReadMessageCount", unread);
        view.addProperty("unReadStarMessageCount", unreadStars);
        return view;
    }

    private Object roomList(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        // The user comes from the path, not the token, and gender picks which side of each channel
        // they must be on.
        String userId = call.params.get(0);
        String gender = call.params.get(1);
        String sideKey = "M".equals(gender) ? "maleId" : "femaleId";
        String lastKey = "M".equals(gender) ? "maleLastMessageJoin" : "femaleLastMessageJoin";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject channel : state.channels.values()) {
            if (userId.equals(State.str(channel, sideKey))) {
                JsonObject view = channelView(channel, gender, userId);
                // channelView stores JSON null when no visible message is left, so rooms this side
                // has cleared drop out of the list.
                if (view.has(lastKey) && !view.get(lastKey).isJsonNull()) {
                    list.add(view);
                }
            }
        }
        // Newest last message first, compared as text on createdTime.
        list.sort((a, b) -> String.valueOf(State.str(b.getAsJsonObject(lastKey), "createdTime"))
                .compareTo(String.valueOf(State.str(a.getAsJsonObject(lastKey), "createdTime"))));
        return list;
    }

    /**
     * A stored channel is returned as is. Otherwise an id of two existing user ids joined by "_"
     * creates the channel on demand, priced at the female user's chatPin.
     */
    private JsonObject channelOf(String channelId) throws BackendServer.ApiError {
        JsonObject channel = state.channels.get(channelId);
        if (channel != null) {
            return channel;
        }
        // a room opened before anyone joined it: "{maleId}_{femaleId}"
        for (int i = channelId.indexOf('_'); i > 0; i = channelId.indexOf('_', i + 1)) {
            JsonObject male = state.users.get(channelId.substring(0, i));
            JsonObject female = state.users.get(channelId.substring(i + 1));
            if (male != null && female != null) {
                return state.channel(channelId, id(male), id(female), State.num(female, "chatPin"));
            }
        }
        throw new BackendServer.ApiError("no such channel");
    }

    private Object roomName(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        JsonObject channel = channelOf(call.params.get(0));
        // Each side keeps its own room name: param 2 "M" sets mRoomName, any other value
        // fRoomName.
        channel.addProperty("M".equals(call.params.get(2)) ? "mRoomName" : "fRoomName", call.params.get(1));
        return null;
    }

    private Object roomColor(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        JsonObject channel = channelOf(call.params.get(0));
        String type = String.valueOf(State.str(call.body, "type"));
        // A type containing "list" sets listColor, and anything else, a missing type included,
        // sets roomColor.
        channel.addProperty(type.contains("list") ? "listColor" : "roomColor", State.str(call.body, "color"));
        return null;
    }

    private Object channelInfo(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Creates the channel through channelOf if only the combined id exists, and counts unread
        // messages for the caller.
        return channelView(channelOf(call.params.get(0)), call.params.get(1), id(me));
    }

    private Object lastMessage(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        JsonObject channel = channelOf(call.params.get(0));
        // Only a messageId of "-1" changes anything. Any other id is accepted and nothing is
        // stored.
        if ("-1".equals(call.params.get(1))) {
            // leaving the room clears it from this side
            String side = side(call.params.get(2));
            for (JsonObject m : state.messages) {
                if (State.str(channel, "channelId").equals(State.str(m, "channelId"))) {
                    m.addProperty(side + "Deleted", true);
                }
            }
        }
        return null;
    }

    private Object channelPin(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        // The pin comes from the path and must be a whole number.
        channelOf(call.params.get(0)).addProperty("pin", Integer.parseInt(call.params.get(1)));
        return null;
    }

    private Object guideMessage(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        JsonObject channel = call.body.getAsJsonObject("channel");
        JsonObject message = call.body.getAsJsonObject("message");
        if (channel == null || message == null) {
            throw new BackendServer.ApiError("channel and message are needed");
        }
        // Makes sure the channel exists on the given terms before the message is added, and
        // returns what state.addMessage returns.
        state.channel(State.str(channel, "channelId"), State.str(channel, "maleId"), State.str(channel, "femaleId"),
                State.num(channel, "pin"));
        return state.addMessage(message);
    }

    private Object messageList(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        String side = side(call.params.get(1));
        List<JsonObject> list = new ArrayList<>();
        // Walks state.messages from the end, so the newest come first and an offset of 30 skips
        // the 30 newest visible ones.
        for (int i = state.messages.size() - 1; i >= 0; i--) {
            JsonObject m = state.messages.get(i);
            if (call.params.get(0).equals(State.str(m, "channelId")) && visible(m, side)) {
                list.add(m);
            }
        }
        return page(list, Integer.parseInt(call.params.get(2)), PAGE);
    }

    /**
     * Finds a message by its "id" text with a linear scan.
     */
    private JsonObject message(String id) throws BackendServer.ApiError {
        for (JsonObject m : state.messages) {
            if (id.equals(State.str(m, "id"))) {
                return m;
            }
        }
        throw new BackendServer.ApiError("no such message");
    }

    private Object expire(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        message(call.params.get(0)).addProperty("isExpired", true);
        return null;
    }

    private Object read(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        for (JsonObject m : state.messages) {
            // Marks only the messages the caller received. What the caller sent stays unread until
            // the partner reads it.
            if (call.params.get(0).equals(State.str(m, "channelId")) && id(me).equals(State.str(m, "receiverId"))) {
                m.addProperty("isRead", true);
            }
        }
        return null;
    }

    private Object deleteMessage(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        // Hides the message for one side only. The other side still lists it.
        message(call.params.get(0)).addProperty(side(call.params.get(1)) + "Deleted", true);
        return null;
    }

    private Object deleteAll(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        for (JsonObject m : state.messages) {
            if (call.params.get(0).equals(State.str(m, "channelId"))) {
                m.addProperty(side(call.params.get(1)) + "Deleted", true);
            }
        }
        return null;
    }

    /**
     * Stands in for Google Translate (util.Translator, pointed here by "amasia.translateUrl"): a plain stand-in with
     * no translation service behind it; it answers each text marked with the target language, in Google's shape
     * (data.translations[].translatedText, which the envelope's data carries).
     */
    private Object translate(BackendServer.Call call) {
        // Needs no token. q may be one value or an array, and each text becomes "[" + target + "]
        // " + text, so target "ko" and q "hello" give "[ko] hello". A missing q gives an empty
        // translations array.
        String target = State.str(call.body, "target");
        JsonElement q = call.body.get("q");
        JsonArray texts = new JsonArray();
        if (q != null && q.isJsonArray()) {
            texts = q.getAsJsonArray();
        } else if (q != null) {
            texts.add(q);
        }
        JsonArray translations = new JsonArray();
        for (JsonElement text : texts) {
            translations.add(o("translatedText", "[" + target + "] " + text.getAsString()));
        }
        return o("translations", translations);
    }

    // ---- blocks, follows, paid preferences ----

    private Object blockList(BackendServer.Call call) throws BackendServer.ApiError {
        // The blocker comes from the path, not the token.
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : state.blocks) {
            if (call.params.get(0).equals(State.str(b, "userId"))) {
                list.add(blockView(b));
            }
        }
        return list;
    }

    /**
     * Pairs the block's id and time with the blocked user's public view.
     */
    private JsonObject blockView(JsonObject block) {
        return o("id", State.num(block, "id"), "createdAt", State.str(block, "createdAt"),
                "user", state.view(state.users.get(State.str(block, "blockedUserId")), false));
    }

    private void setChannelBlock(String userId, String otherId, String gender, boolean blocked) {
        // Channel ids put the male id first. A male "a" blocking "b" flags channel "a_b"; a female
        // "b" blocking "a" flags the same channel through fIsBlocked. A channel that does not
        // exist yet is left alone.
        String channelId = "M".equals(gender) ? userId + "_" + otherId : otherId + "_" + userId;
        JsonObject channel = state.channels.get(channelId);
        if (channel != null) {
            channel.addProperty("M".equals(gender) ? "mIsBlocked" : "fIsBlocked", blocked);
        }
    }

    private Object addBlock(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String blockedId = call.params.get(1);
        // user() refuses ids with no account before a block is stored.
        user(blockedId);
        for (JsonObject b : state.blocks) {
            // Blocking the same user twice returns the existing block.
            if (id(me).equals(State.str(b, "userId")) && blockedId.equals(State.str(b, "blockedUserId"))) {
                return blockView(b);
            }
        }
        // Path params 0 and 2 are not read: the blocker is the token's user, and their stored
        // gender decides the channel side.
        JsonObject block = o("id", state.nextId(), "userId", id(me), "blockedUserId", blockedId,
                "createdAt", BackendServer.now());
        state.blocks.add(block);
        setChannelBlock(id(me), blockedId, State.str(me, "gender"), true);
        return blockView(block);
    }

    private Object removeBlock(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String blockId = call.params.get(0);
        String blockedId = call.params.get(2);
        // Removes the caller's blocks matching either the block id or the blocked user, so either
        // segment alone is enough.
        state.blocks.removeIf(b -> id(me).equals(State.str(b, "userId"))
                && (blockId.equals(State.str(b, "id")) || blockedId.equals(State.str(b, "blockedUserId"))));
        setChannelBlock(id(me), blockedId, State.str(me, "gender"), false);
        return null;
    }

    private JsonObject followView(JsonObject f) {
        return o("id", State.num(f, "id"), "user", state.view(state.users.get(State.str(f, "followee")), false));
    }

    /**
     * The follower is the token's user, param 0 is not read, and following twice returns the
     * existing record.
     */
    private Object follow(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String followee = call.params.get(1);
        user(followee);
        for (JsonObject f : state.follows) {
            if (id(me).equals(State.str(f, "userId")) && followee.equals(State.str(f, "followee"))) {
                return followView(f);
            }
        }
        JsonObject f = o("id", state.nextId(), "userId", id(me), "followee", followee, "createdAt", BackendServer.now());
        state.follows.add(f);
        return followView(f);
    }

    private Object unfollow(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Only the caller's own following can be removed, and an id with no match is an error.
        if (!state.follows.removeIf(f -> call.params.get(0).equals(State.str(f, "id")) && id(me).equals(State.str(f, "userId")))) {
            throw new BackendServer.ApiError("no such following");
        }
        return null;
    }

    private Object followingList(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : state.follows) {
            if (call.params.get(0).equals(State.str(f, "userId"))) {
                list.add(followView(f));
            }
        }
        return list;
    }

    private Object addPreferencePaid(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String id = State.str(call.body, "id");
        // The paid set is keyed by the body's id alone, not by user. Once any caller has paid for
        // an id, later calls for it are not charged.
        if (!state.preferencePaid.contains(id)) {
            // 100 pins, refused by charge when the balance is short, in which case the id is not
            // marked paid.
            charge(id(me), "preference", -100, id);
            state.preferencePaid.add(id);
        }
        return null;
    }

    private Object checkPreferencePaid(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        if (!state.preferencePaid.contains(call.params.get(0))) {
            throw new BackendServer.ApiError("not paid");
        }
        return null;
    }

    // ---- certification, coupons, exchange ----

    private Object certifiedInfo(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        // Membership in state.certified, which addCertification and the selfie check share.
        return o("isCertified", state.certified.contains(call.params.get(0)));
    }

    /** The outside phone-certification page: it reports the gender and phone the account is registered with. */
    private Object certificationPage(BackendServer.Call call) throws BackendServer.ApiError {
        // No token is needed: the user comes from the path. The page calls the app's onResult with
        // true and the stored gender and phone. A missing field is written as null.
        JsonObject user = user(call.params.get(0));
        String page = "<html><body><script>app.onResult(true, '" + State.str(user, "gender") + "', '"
                + State.str(user, "phone") + "');</script></body></html>";
        return new BackendServer.Blob("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object addCertification(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // A false isCertified is a no-op: it does not remove the user from the certified set.
        if (State.bool(call.body, "isCertified")) {
            state.certified.add(id(me));
        }
        return null;
    }

    private Object selfieInfo(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        // A user who never sent a selfie gets null rather than an error.
        if (!state.selfies.containsKey(call.params.get(0))) {
            return null;
        }
        return o("isCertified", state.certified.contains(call.params.get(0)),
                "imageUrl", state.selfies.get(call.params.get(0)));
    }

    private Object addSelfie(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Replaces any earlier selfie URL and marks the record with selfie true.
        state.selfies.put(id(me), State.str(call.body, "imageUrl"));
        me.addProperty("selfie", true);
        return null;
    }

    private Object coupons(BackendServer.Call call, String market) throws BackendServer.ApiError {
        JsonObject me = me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.coupons) {
            if (market.equals(State.str(c, "market"))) {
                list.add(c);
            }
        }
        // A sort segment containing "desc" or "high" lists by sellPrice from high to low. Anything
        // else lists from low to high.
        boolean desc = call.params.get(0).toLowerCase().contains("desc") || call.params.get(0).toLowerCase().contains("high");
        list.sort((a, b) -> (desc ? -1 : 1) * (State.num(a, "sellPrice") - State.num(b, "sellPrice")));
        // the pins the user spent on coupons this month, which the app holds against its monthly limit
        String month = BackendServer.now().substring(0, 7);
        int spent = 0;
        for (JsonObject order : state.couponOrders) {
            if (id(me).equals(State.str(order, "userId")) && State.str(order, "createdAt").startsWith(month)) {
                spent += State.num(order, "pin");
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("coufuns", server.gson().toJsonTree(list));
        answer.addProperty("pin", spent);
        return answer;
    }

    private Object buyCoupon(BackendServer.Call call, String market) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String couponId = State.str(call.body, "couponId");
        for (JsonObject c : state.coupons) {
            if (market.equals(State.str(c, "market")) && String.valueOf(couponId).equals(State.str(c, "couponId"))) {
                // The price is the body's pin made positive and always spent, not the coupon's
                // stored sellPrice.
                int pin = Math.abs(State.num(call.body, "pin"));
                // charge comes first, so an order is recorded only once the pins are taken.
                charge(id(me), "coufun", -pin, couponId);
                String orderId = "ORDER" + state.nextId();
                state.couponOrders.add(o("orderId", orderId, "userId", id(me), "couponId", couponId, "pin", pin,
                        "phone", State.str(call.body, "phone"), "createdAt", BackendServer.now()));
                return "success";
            }
        }
        throw new BackendServer.ApiError("no such coupon");
    }

    private Object addExchange(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        int pin = State.num(call.body, "pin");
        // the amount and its fee both leave the balance
        charge(id(me), "exchange", -(pin + State.num(call.body, "charge")), State.bool(call.body, "isQuick") ? "quick" : "normal");
        state.exchanges.add(o("userId", id(me), "pin", pin, "charge", State.num(call.body, "charge"),
                "status", "WAITING", "isQuick", State.bool(call.body, "isQuick"), "createdAt", BackendServer.now()));
        return null;
    }

    private Object bankInfo(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        JsonObject exchange = null;
        // Keeps the last exchange of this user in list order. Either value can be missing, and
        // Gson then writes JSON null.
        for (JsonObject e : state.exchanges) {
            if (call.params.get(0).equals(State.str(e, "userId"))) {
                exchange = e;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bank", state.banks.get(call.params.get(0)));
        answer.add("exchange", exchange);
        return answer;
    }

    // ---- customer service ----

    private Object addFeedback(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        JsonObject f = call.body.deepCopy();
        String threadId = State.str(f, "threadId");
        // A missing or empty threadId, or the text "null", opens a new thread "T" + nextId(). The
        // returned id lets later messages join that thread.
        if (threadId == null || threadId.isEmpty() || threadId.equals("null")) {
            f.addProperty("threadId", "T" + state.nextId());
        }
        f.addProperty("userId", id(me));
        f.addProperty("createdAt", BackendServer.now());
        state.feedback.add(f);
        return State.str(f, "threadId");
    }

    private Object feedbackList(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : state.feedback) {
            if (call.params.get(0).equals(State.str(f, "userId"))) {
                list.add(f);
            }
        }
        return list;
    }

    private Object pushes(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : state.pushes) {
            if (call.params.get(0).equals(State.str(p, "userId"))) {
                // Inserting at the front reverses the list order, so the latest push comes first.
                list.add(0, p);
            }
        }
        return list;
    }

    private Object readNotifications(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Marks each notification on the caller's record as read in place. The path's userId is
        // not read.
        for (JsonElement n : State.notifications(me)) {
            n.getAsJsonObject().addProperty("isRead", true);
        }
        return null;
    }

    // ---- albums ----

    private JsonObject album(long albumId) throws BackendServer.ApiError {
        // Finds by numeric id with a linear scan. Deleted albums are still found.
        for (JsonObject a : state.albums) {
            if (State.num(a, "id") == albumId) {
                return a;
            }
        }
        throw new BackendServer.ApiError("no such album");
    }

    private JsonObject albumView(JsonObject album) {
        // Copies the owner record too, so removing password and token leaves the stored user
        // untouched.
        JsonObject view = album.deepCopy();
        JsonObject owner = state.users.get(State.str(album, "userId")).deepCopy();
        owner.remove("password");
        owner.remove("token");
        view.add("user", owner);
        return view;
    }

    private Object addAlbum(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        JsonElement images = call.body.get("images");
        JsonObject album = o("id", state.nextId(), "userId", id(me), "type", State.str(call.body, "type"),
                "images", images == null ? "[]" : images.isJsonPrimitive() ? images.getAsString() : images.toString(),
                "pin", State.num(call.body, "pin"), "status", "WAITING", "likeCount", 0, "isDeleted", false,
                "createdAt", BackendServer.now());
        state.albums.add(album);
        me.addProperty("hasNewAlbum", true);
        return null;
    }

    private Object myAlbums(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        // Newest first, any status, hiding only deleted albums.
        for (int i = state.albums.size() - 1; i >= 0; i--) {
            JsonObject a = state.albums.get(i);
            if (call.params.get(0).equals(State.str(a, "userId")) && !State.bool(a, "isDeleted")) {
                list.add(a);
            }
        }
        return list;
    }

    private Object removeAlbum(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        JsonObject album = album(Long.parseLong(call.params.get(0)));
        // Only the owner may delete. The album is marked, not removed, so existing purchases still
        // show it.
        if (!id(me).equals(State.str(album, "userId"))) {
            throw new BackendServer.ApiError("not your album");
        }
        album.addProperty("isDeleted", true);
        return null;
    }

    private Object femaleAlbums(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : state.albums) {
            if (call.params.get(0).equals(State.str(a, "userId")) && !State.bool(a, "isDeleted")
                    && "READY".equals(State.str(a, "status"))) {
                list.add(albumView(a));
            }
        }
        String sort = call.params.get(1).toLowerCase();
        // A sort containing "like" puts most-liked first, one containing "pin" puts cheapest
        // first, and anything else puts newest first. params 2 and 3 are the offset and page size.
        if (sort.contains("like")) {
            list.sort((a, b) -> State.num(b, "likeCount") - State.num(a, "likeCount"));
        } else if (sort.contains("pin")) {
            list.sort((a, b) -> State.num(a, "pin") - State.num(b, "pin"));
        } else {
            list.sort(newest("createdAt"));
        }
        return page(list, Integer.parseInt(call.params.get(2)), Integer.parseInt(call.params.get(3)));
    }

    private JsonObject purchaseView(JsonObject p) {
        JsonObject view = p.deepCopy();
        // The status is worked out on each read and not stored. A purchase 31 days old reads
        // EXPIRED, and buying again resets the clock.
        boolean expired = System.currentTimeMillis() - State.millis(State.str(p, "purchasedAt")) > ALBUM_DAYS * DAY;
        view.addProperty("status", expired ? "EXPIRED" : "PURCHASED");
        for (JsonObject a : state.albums) {
            if (State.num(a, "id") == State.num(p, "albumId")) {
                view.add("album", albumView(a));
            }
        }
        return view;
    }

    private Object buyAlbum(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Only param 2, the album id, is read. Buyer and price come from the token and the album,
        // not from the other path segments.
        JsonObject album = album(Long.parseLong(call.params.get(2)));
        String femaleId = State.str(album, "userId");
        int pin = State.num(album, "pin");
        // The buyer is charged first, so a short balance stops the sale before the owner is
        // credited. An album at 200 pins moves -200 and +200.
        charge(id(me), "album", -pin, String.valueOf(State.num(album, "id")));
        charge(femaleId, "album_sale", pin, id(me));
        // Buying an album again renews and undeletes the existing purchase instead of adding a
        // second one.
        for (JsonObject p : state.purchases) {
            if (id(me).equals(State.str(p, "userId")) && State.num(p, "albumId") == State.num(album, "id")) {
                p.addProperty("purchasedAt", BackendServer.now());
                p.addProperty("isDeleted", false);
                return purchaseView(p);
            }
        }
        JsonObject p = o("id", state.nextId(), "albumId", State.num(album, "id"), "userId", id(me),
                "purchasedAt", BackendServer.now(), "createdAt", State.str(album, "createdAt"), "isLiked", false,
                "isDeleted", false);
        state.purchases.add(p);
        return purchaseView(p);
    }

    private Object like(BackendServer.Call call, boolean liked) throws BackendServer.ApiError {
        JsonObject me = me(call);
        for (JsonObject p : state.purchases) {
            if (call.params.get(0).equals(State.str(p, "id")) && id(me).equals(State.str(p, "userId"))) {
                // A like that repeats the current state changes nothing, so likeCount moves by one
                // per real change.
                if (State.bool(p, "isLiked") != liked) {
                    p.addProperty("isLiked", liked);
                    JsonObject album = album(State.num(p, "albumId"));
                    album.addProperty("likeCount", State.num(album, "likeCount") + (liked ? 1 : -1));
                }
                return null;
            }
        }
        throw new BackendServer.ApiError("no such purchase");
    }

    private Object purchasedAlbums(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        // Newest purchase first, each with its current status and album.
        for (int i = state.purchases.size() - 1; i >= 0; i--) {
            JsonObject p = state.purchases.get(i);
            if (call.params.get(0).equals(State.str(p, "userId")) && !State.bool(p, "isDeleted")) {
                list.add(purchaseView(p));
            }
        }
        return list;
    }

    private Object deletePurchased(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Hides all the caller's purchases. A later buyAlbum of one of them brings that one back.
        for (JsonObject p : state.purchases) {
            if (id(me).equals(State.str(p, "userId"))) {
                p.addProperty("isDeleted", true);
            }
        }
        return null;
    }

    private Object recommendedAlbums(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        // "KR" lists albums by Korean owners, and any other country lists everyone else's,
        // most-liked first in pages of 20.
        boolean korean = "KR".equalsIgnoreCase(call.params.get(0));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : state.albums) {
            JsonObject owner = state.users.get(State.str(a, "userId"));
            if (!State.bool(a, "isDeleted") && "READY".equals(State.str(a, "status")) && owner != null
                    && korean == "KR".equals(State.str(owner, "country"))) {
                list.add(albumView(a));
            }
        }
        list.sort((a, b) -> State.num(b, "likeCount") - State.num(a, "likeCount"));
        return page(list, Integer.parseInt(call.params.get(1)), 20);
    }

    // ---- main screen and events ----

    private Object mainInfo(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // param 1 is the caller's gender, so the lists show the other gender, while notices are
        // matched to the caller's own.
        String other = "M".equals(call.params.get(1)) ? "F" : "M";
        List<JsonObject> list = members(me, other);
        list.sort(newest("lastLoggedInTime"));
        JsonObject answer = new JsonObject();
        List<JsonObject> byFollowers = new ArrayList<>(list);
        byFollowers.sort((a, b) -> State.num(state.view(b, false), "follower") - State.num(state.view(a, false), "follower"));
        // The single member with the highest follower count, or null when the list is empty.
        answer.add("recommendUser", byFollowers.isEmpty() ? null : state.view(byFollowers.get(0), false));
        // The 12 members who logged in most recently.
        answer.add("users", server.gson().toJsonTree(views(page(list, 0, 12))));
        JsonArray titles = new JsonArray();
        for (JsonObject n : byGender(me, state.notices, call.params.get(1))) {
            titles.add(State.str(n, "title"));
        }
        answer.add("notices", titles);
        answer.add("events", server.gson().toJsonTree(state.events));
        return answer;
    }

    /**
     * Linear lookup by numeric id, used by the event routes.
     */
    private JsonObject event(int eventId) throws BackendServer.ApiError {
        for (JsonObject e : state.events) {
            if (State.num(e, "id") == eventId) {
                return e;
            }
        }
        throw new BackendServer.ApiError("no such event");
    }

    /**
     * A missing optionId is compared as "null". No match gives null, which addEventResult turns
     * into an error.
     */
    private JsonObject option(JsonObject event, String optionId) {
        for (JsonElement o : event.getAsJsonArray("options")) {
            if (String.valueOf(optionId).equals(State.str(o.getAsJsonObject(), "optionId"))) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private Object eventResult(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        // The user comes from the path. A user who has not joined gets "not joined".
        JsonObject event = event(Integer.parseInt(call.params.get(1)));
        for (JsonObject r : state.eventResults) {
            if (call.params.get(0).equals(State.str(r, "userId")) && State.num(r, "eventId") == State.num(event, "id")) {
                return o("option", option(event, State.str(r, "optionId")));
            }
        }
        throw new BackendServer.ApiError("not joined");
    }

    private Object addEventResult(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        JsonObject event = event(State.num(call.body, "eventId"));
        JsonObject option = option(event, State.str(call.body, "optionId"));
        if (option == null) {
            throw new BackendServer.ApiError("no such option");
        }
        // One answer per user per event. The option is checked first, and the pins are taken only
        // after both checks pass.
        for (JsonObject r : state.eventResults) {
            if (id(me).equals(State.str(r, "userId")) && State.num(r, "eventId") == State.num(event, "id")) {
                throw new BackendServer.ApiError("already joined");
            }
        }
        // The event's pin is always spent, whatever its stored sign, and a failed charge records
        // no answer.
        charge(id(me), "event", -Math.abs(State.num(event, "pin")), String.valueOf(State.num(event, "id")));
        state.eventResults.add(o("userId", id(me), "eventId", State.num(event, "id"), "optionId",
                State.str(option, "optionId"), "createdAt", BackendServer.now()));
        return o("option", option);
    }

    private Object eventViewed(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        JsonObject event = event(Integer.parseInt(call.params.get(0)));
        event.addProperty("viewCount", State.num(event, "viewCount") + 1);
        return null;
    }

    // ---- pins ----

    private Object addPayment(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // The body may name another user to move pins for, and the amount's sign is used as sent.
        String userId = State.str(call.body, "userId") == null ? id(me) : State.str(call.body, "userId");
        charge(userId, State.str(call.body, "type"), State.num(call.body, "pin"), State.str(call.body, "description"));
        return null;
    }

    private Object payments(BackendServer.Call call, boolean earned) throws BackendServer.ApiError {
        me(call);
        // Only the past seven days count. Records with a pin of 0 appear in neither list.
        long since = System.currentTimeMillis() - 7 * DAY;
        List<JsonObject> list = new ArrayList<>();
        for (int i = state.payments.size() - 1; i >= 0; i--) {
            JsonObject p = state.payments.get(i);
            if (call.params.get(0).equals(State.str(p, "userId")) && State.millis(State.str(p, "createdAt")) >= since
                    && (earned ? State.num(p, "pin") > 0 : State.num(p, "pin") < 0)) {
                list.add(p);
            }
        }
        return list;
    }

    private Object multiMsgUsers(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        JsonObject b = call.body;
        String type = String.valueOf(State.str(b, "type")).toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : members(me, State.str(b, "gender"))) {
            boolean keep;
            // The type is tested by substring in the order follow, chat, album, age. Anything else
            // keeps every visible member.
            if (type.contains("follow")) {
                keep = followsMe(me, u);
            } else if (type.contains("chat")) {
                // Channel ids are male id first, so both orders are tried.
                keep = state.channels.containsKey(id(me) + "_" + id(u)) || state.channels.containsKey(id(u) + "_" + id(me));
            } else if (type.contains("album")) {
                keep = boughtFrom(u, me);
            } else if (type.contains("age")) {
                int age = State.num(u, "age");
                // A minAge or maxAge of 0 leaves that bound open.
                keep = (State.num(b, "minAge") == 0 || age >= State.num(b, "minAge"))
                        && (State.num(b, "maxAge") == 0 || age <= State.num(b, "maxAge"));
            } else {
                keep = true;
            }
            if (keep) {
                list.add(u);
            }
        }
        list.sort(newest("lastLoggedInTime"));
        // Up to limit members, 20 when the body sends none, most recently logged in first.
        int limit = State.num(b, "limit") > 0 ? State.num(b, "limit") : 20;
        return views(page(list, 0, limit));
    }

    /**
     * True when u follows me, not the other way.
     */
    private boolean followsMe(JsonObject me, JsonObject u) {
        for (JsonObject f : state.follows) {
            if (id(u).equals(State.str(f, "userId")) && id(me).equals(State.str(f, "followee"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the buyer holds a purchase of any album whose owner is the given user, deleted
     * purchases included.
     */
    private boolean boughtFrom(JsonObject buyer, JsonObject female) {
        for (JsonObject p : state.purchases) {
            if (id(buyer).equals(State.str(p, "userId"))) {
                for (JsonObject a : state.albums) {
                    if (State.num(a, "id") == State.num(p, "albumId") && id(female).equals(State.str(a, "userId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Object multiMsgPin(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Returns the caller's full view so the app sees the balance after the charge.
        charge(id(me), State.str(call.body, "type"), State.num(call.body, "pin"), State.str(call.body, "description"));
        return state.view(me, true);
    }

    // ---- publishers ----

    private boolean subscribed(JsonObject s) {
        // A subscription counts only while its due time is in the future.
        return State.millis(State.str(s, "due")) > System.currentTimeMillis();
    }

    private JsonObject publisherView(JsonObject p) {
        JsonObject view = p.deepCopy();
        String userId = State.str(p, "userId");
        int fans = 0;
        // fanCount counts only subscriptions still within their paid time.
        for (JsonObject s : state.subscriptions) {
            if (userId.equals(State.str(s, "publisherId")) && subscribed(s)) {
                fans++;
            }
        }
        view.addProperty("fanCount", fans);
        // Each matching post overwrites the last-post fields, so the last one in list order wins.
        for (JsonObject post : state.posts) {
            if (userId.equals(State.str(post, "userId"))) {
                view.addProperty("lastPostType", State.str(post, "type"));
                view.addProperty("lastPostMessage", State.str(post, "message"));
                view.addProperty("lastPostCreatedTime", State.str(post, "createdAt"));
            }
        }
        view.add("user", state.view(state.users.get(userId), false));
        return view;
    }

    private Object publishers(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : state.publishers.values()) {
            list.add(publisherView(p));
        }
        return list;
    }

    private Object publisher(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        JsonObject p = state.publishers.get(call.params.get(0));
        if (p == null) {
            throw new BackendServer.ApiError("not a publisher");
        }
        return publisherView(p);
    }

    /** A publisher's terms page ("ko.html", "en.html"...), which the app opens from the publisher's message. */
    private Object publisherTerms(BackendServer.Call call) throws BackendServer.ApiError {
        // Needs no token. "ko.html" gives lang "ko", and the nickname, status message and price
        // come from the records.
        JsonObject p = state.publishers.get(call.params.get(0));
        if (p == null) {
            throw new BackendServer.ApiError("not a publisher");
        }
        JsonObject user = user(call.params.get(0));
        String page = "<html lang=\"" + call.params.get(1).replace(".html", "") + "\"><body><h3>" + State.str(user, "nickname")
                + "</h3><p>" + State.str(user, "statusMessage") + "</p><p>" + State.num(p, "pin") + " pins / 30 days</p></body></html>";
        return new BackendServer.Blob("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object addPost(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        // Only users in state.publishers can post.
        if (!state.publishers.containsKey(id(me))) {
            throw new BackendServer.ApiError("not a publisher");
        }
        JsonObject post = o("userId", id(me), "type", State.str(call.body, "type"),
                "message", State.str(call.body, "message"), "createdAt", BackendServer.now());
        state.posts.add(post);
        // Each active subscriber gets its own socket message, with a fresh "P" + nextId() id.
        for (JsonObject s : state.subscriptions) {
            if (id(me).equals(State.str(s, "publisherId")) && subscribed(s)) {
                rabbit.publish(State.str(s, "userId"), "socket_type_publisher", o("id", "P" + state.nextId(),
                        "senderId", id(me), "message", State.str(post, "message"), "type", State.str(post, "type"),
                        "nickname", State.str(me, "nickname"), "createdTime", State.str(post, "createdAt"), "isRead", false));
            }
        }
        return null;
    }

    private Object posts(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        // Newest first, in pages of PAGE.
        for (int i = state.posts.size() - 1; i >= 0; i--) {
            if (call.params.get(0).equals(State.str(state.posts.get(i), "userId"))) {
                list.add(state.posts.get(i));
            }
        }
        return page(list, Integer.parseInt(call.params.get(1)), PAGE);
    }

    private Object fans(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : state.subscriptions) {
            // Subscribers whose time has run out are not listed.
            if (call.params.get(0).equals(State.str(s, "publisherId")) && subscribed(s)) {
                list.add(o("user", state.view(state.users.get(State.str(s, "userId")), false)));
            }
        }
        return page(list, Integer.parseInt(call.params.get(1)), PAGE);
    }

    private JsonObject subscriptionView(JsonObject s) {
        JsonObject view = s.deepCopy();
        view.add("publisher", publisherView(state.publishers.get(State.str(s, "publisherId"))));
        return view;
    }

    private Object subscribe(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String publisherId = State.str(call.body, "publisherId");
        if (!state.publishers.containsKey(publisherId)) {
            throw new BackendServer.ApiError("not a publisher");
        }
        int pin = Math.abs(State.num(call.body, "pin"));
        int days = State.num(call.body, "days");
        // The subscriber is charged first, so a short balance stops before the publisher is
        // credited.
        charge(id(me), "subscribe", -pin, publisherId);
        charge(publisherId, "subscribed", pin, id(me));
        for (JsonObject s : state.subscriptions) {
            if (id(me).equals(State.str(s, "userId")) && publisherId.equals(State.str(s, "publisherId"))) {
                // A renewal counts from the later of now and the current due time. Due in 5 days
                // with 30 days bought gives 35 days from now, and an expired one gets 30 from now.
                // extended records whether it was still running.
                long from = Math.max(System.currentTimeMillis(), State.millis(State.str(s, "due")));
                s.addProperty("extended", subscribed(s));
                // Dropping expiredNoticed clears that mark from the renewed subscription.
                s.remove("expiredNoticed");
                s.addProperty("due", State.time(from + days * DAY));
                return subscriptionView(s);
            }
        }
        JsonObject s = o("userId", id(me), "publisherId", publisherId, "subscribedAt", BackendServer.now(),
                "due", State.time(System.currentTimeMillis() + days * DAY));
        state.subscriptions.add(s);
        return subscriptionView(s);
    }

    private Object subscriptions(BackendServer.Call call) throws BackendServer.ApiError {
        me(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : state.subscriptions) {
            // Only subscriptions still running are listed.
            if (call.params.get(0).equals(State.str(s, "userId")) && subscribed(s)) {
                list.add(subscriptionView(s));
            }
        }
        return list;
    }

    private Object unsubscribe(BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject me = me(call);
        String publisherId = State.str(call.body, "publisherId");
        // Removes the caller's subscription at once, with no pin movement.
        state.subscriptions.removeIf(s -> id(me).equals(State.str(s, "userId")) && String.valueOf(publisherId).equals(State.str(s, "publisherId")));
        return null;
    }
}
