/*
 * Sends one outgoing chat message through the shared chat socket and reports the server's echo
 * back. Each send method builds pendingMessage with a fresh sentTime, and registerListeners then
 * installs three listeners and joins the room. The join event reaches BlockStatusListener, which
 * may flag the message as blocked and calls markReadThen; once the room is marked read,
 * SocketEventRunnable sends pendingMessage. MessageSentListener then waits for a message whose
 * sentTime matches, unregisters and hands that message to callback. All listeners read this
 * session's fields, so a second send before the echo overwrites pendingMessage and sentTime.
 */
package kr.co.weltalio.amasia.util;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import com.google.gson.JsonElement;
import retrofit2.Call;

public class ChatSession {

    private String partnerId;
    private int pin;
    String userId;
    private String channelId;

    private Gender gender;

    private List<String> messageIds = new ArrayList<>();
    private List<JSONObject> pendingMessages = new ArrayList<>();

    /**
     * Receives the echoed message, or null once a block notice has been sent.
     */
    ChatMessageListener callback;

    /**
     * Built by the last send call; the listeners read and send this same object.
     */
    JSONObject pendingMessage;
    /**
     * Millisecond stamp written into the message and used as the key that identifies its echo.
     */
    long sentTime;
    boolean isGroup = false;
    /**
     * Set only by sendBlockedMessage; it skips the mark-read step and makes the runnable send a
     * system message instead of a chat message.
     */
    boolean isBlockNotice = false;
    /**
     * Like isBlockNotice, skips the mark-read step and is passed to joinChatRoom.
     */
    public boolean isClosed = false;

    private Emitter.Listener messageListener = new MessageSentListener(this);

    private Emitter.Listener blockListener = new BlockStatusListener(this);

    private Emitter.Listener noOpListener = new NoOpListener(this);

    public interface ChatMessageListener{
        void onMessage(MessageModel model);
    }

    /**
     * Runs onSuccess at once when the room needs no read update: block notice or closed session,
     * no chat-list entry for the channel, no last message, or a last message that is the user's
     * own or already read. Otherwise it marks the room read in the local list, calls the read API,
     * and runs onSuccess only from the response callback; on failure the listeners are removed and
     * onSuccess never runs.
     */
    void markReadThen(Runnable onSuccess){
        if(isBlockNotice || isClosed){
            onSuccess.run();
            return;
        }

        ChatListModel chatListModel = ChatListManager.getInstance().findByChannelId(channelId);
        if(chatListModel == null){
            onSuccess.run();
            return;
        }

        MessageModel lastMessage = chatListModel.getLastMessageModel();

        if(lastMessage == null){
            onSuccess.run();
        }else{

            if(lastMessage.isMy() || lastMessage.isRead()){
                onSuccess.run();
            }else{
                // The local list is updated before the request, so it shows the room as read even
                // if the request later fails.
                ChatListManager.getInstance().markRoomRead(channelId);
                Call<AMResponse<JsonElement>> markRead = RetrofitService.getApi().updateIsRead(UserSession.getInstance().getToken(), channelId);
                markRead.enqueue(new MarkReadCallback(this, onSuccess));
            }
        }
    }

    /**
     * Reads gender and user id from the current UserSession, which must have a user loaded.
     * Example: a non-MALE user a talking to partner b gets channel b_a, the same id a MALE user b
     * builds for partner a.
     */
    public ChatSession(String partnerId, int pin, ChatMessageListener callback){
        gender = UserSession.getInstance().user.getGender();
        userId = UserSession.getInstance().user.getUserId();
        this.partnerId = partnerId;

        // the male user's id always comes first in the channel id
        this.channelId = gender == Gender.MALE ? (userId + "_" + partnerId) : (partnerId + "_" + userId);

        this.callback = callback;
        this.isGroup = false;
        this.pin = pin;
    }

    /**
     * Same channel id rule as the two-party constructor; isGroup changes how SocketEventRunnable
     * checks the join payload.
     */
    public ChatSession(String partnerId, int pin, boolean isGroup, ChatMessageListener callback){
        gender = UserSession.getInstance().user.getGender();
        userId = UserSession.getInstance().user.getUserId();
        this.partnerId = partnerId;

        this.channelId = gender == Gender.MALE ? (userId + "_" + partnerId) : (partnerId + "_" + userId);

        this.callback = callback;
        this.isGroup = false;
        this.pin = pin;
        this.isGroup = isGroup;
    }

    /**
     * Listeners are installed before joining, so the join event finds BlockStatusListener in
     * place; the last argument tells the socket manager that this is a block notice or a closed
     * session.
     */
    private void registerListeners(){
        ChatSocketManager.getExistingInstance().setJoinListener(blockListener);
        ChatSocketManager.getExistingInstance().setMessageListener(messageListener);
        ChatSocketManager.getExistingInstance().setSystemListener(noOpListener);

        ChatSocketManager.getExistingInstance().joinChatRoom(channelId, partnerId, pin, isBlockNotice || isClosed);
    }

    /**
     * Clears all three socket listeners and leaves the room; called after the echo arrives, after
     * a block notice is sent, and when the read update fails.
     */
    public void unregisterListeners(){
        ChatSocketManager.getExistingInstance().setJoinListener(null);
        ChatSocketManager.getExistingInstance().setMessageListener(null);
        ChatSocketManager.getExistingInstance().setSystemListener(null);

        ChatSocketManager.getExistingInstance().leaveChatRoom(channelId);
    }

    /**
     * Builds a system_star message whose text is the star count as a string, for example 5 becomes
     * "5", then joins the room to send it.
     */
    public void sendStarMessage(int starCount){
        sentTime = System.currentTimeMillis();

        pendingMessage = new JSONObject();
        try {
            pendingMessage.put("message", String.valueOf(starCount));
            pendingMessage.put("type", "system_star");
            pendingMessage.put("token", UserSession.getInstance().getToken());
            pendingMessage.put("senderId", userId);
            pendingMessage.put("receiverId", partnerId);
            pendingMessage.put("channelId", channelId);
            pendingMessage.put("gender", gender.toString());

            pendingMessage.put("sentTime", sentTime);
            pendingMessage.put("nickname", UserSession.getInstance().user.getNickname());
            pendingMessage.put("pin", pin);

        } catch (JSONException e) { e.printStackTrace(); }

        registerListeners();
    }

    /**
     * The pin parameter goes only into the inner JSON with the image url, which is stored as a
     * string in message; the outer pin field uses the session's own pin.
     */
    public void sendAlbumBuyMessage(int pin, String imageUrl){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("url", imageUrl);
            jsonObject.put("pin", pin);
        }catch (JSONException e){
            e.printStackTrace();
        }

        sentTime = System.currentTimeMillis();

        pendingMessage = new JSONObject();
        try {
            pendingMessage.put("message", jsonObject.toString());
            pendingMessage.put("type", "system_album_buy");
            pendingMessage.put("token", UserSession.getInstance().getToken());
            pendingMessage.put("senderId", userId);
            pendingMessage.put("receiverId", partnerId);
            pendingMessage.put("channelId", channelId);
            pendingMessage.put("gender", gender.toString());

            pendingMessage.put("sentTime", sentTime);
            pendingMessage.put("nickname", UserSession.getInstance().user.getNickname());
            pendingMessage.put("pin", this.pin);

        } catch (JSONException e) { e.printStackTrace(); }

        registerListeners();
    }

    /**
     * Among the send methods, only text messages carry isMultiMsg.
     */
    public void sendTextMessage(String text){
        sentTime = System.currentTimeMillis();

        pendingMessage = new JSONObject();
        try {
            pendingMessage.put("message", text);
            pendingMessage.put("type", "text");
            pendingMessage.put("token", UserSession.getInstance().getToken());
            pendingMessage.put("senderId", userId);
            pendingMessage.put("receiverId", partnerId);
            pendingMessage.put("channelId", channelId);
            pendingMessage.put("gender", gender.toString());

            pendingMessage.put("sentTime", sentTime);
            pendingMessage.put("nickname", UserSession.getInstance().user.getNickname());
            pendingMessage.put("pin", pin);
            pendingMessage.put("isMultiMsg", true);
        } catch (JSONException e) { e.printStackTrace(); }

        registerListeners();
    }

    /**
     * Builds a system_blocked notice with sender and receiver reversed relative to the other sends
     * and with no token. The join path sends it as a system message and reports onMessage(null)
     * instead of waiting for an echo.
     */
    public void sendBlockedMessage(boolean isMale){
        // Set before registerListeners so both the join flag and markReadThen see it.
        isBlockNotice = true;
        sentTime = System.currentTimeMillis();
        pendingMessage = new JSONObject();
        try {
            pendingMessage.put("message", String.valueOf(isMale));
            pendingMessage.put("type", "system_blocked");
            pendingMessage.put("senderId", partnerId);
            pendingMessage.put("receiverId", userId);
            pendingMessage.put("channelId", channelId);
        } catch (JSONException e) { e.printStackTrace(); }

        registerListeners();
    }

}
