/*
 * Keeps one in-memory message list per channel id, shared by every caller through a single
 * instance. Pages fetched by loadMessages arrive through MessageListCallback and are merged in by
 * addMessages, new messages are appended by addMessage, and socket events update read and expired
 * flags in place. Callers get the live stored lists, so any change they make to a list changes the
 * cache.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.session.UserSession;
import org.json.JSONException;
import org.json.JSONObject;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

import retrofit2.Call;

public class MessageCache {

    private static MessageCache instance;
    /**
     * The instance is created lazily on the first call and then shared by every caller.
     */
    public static MessageCache getInstance() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    private MessageCache() {
    }

    public interface LoadCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * addMessages reverses each page and inserts it at the front, while addMessage appends at the
     * end, so a page fetched later sits before everything already cached.
     */
    private HashMap<String,List<MessageModel>> messagesByChannel = new HashMap<>();

    // getters

    public List<MessageModel> getMessages(String channelId) {
        // A known channel returns the stored list itself; an unknown one returns a fresh list that
        // is never stored, so changes made to it are not kept.
        if (hasChannel(channelId)) {
            return messagesByChannel.get(channelId);
        } else {
            return new ArrayList<>();
        }
    }

    // channel methods

    public void loadMessages(String channelId, int page, LoadCallback callback) {
        // Asks for one page with the session token and the user's gender. The enqueued callback
        // receives this cache, the channel id and the caller's LoadCallback.
        Call<AMResponse<List<MessageModel>>> call = RetrofitService.getApi()
                .messageList(UserSession.getInstance().getToken(), channelId, UserSession.getInstance().user.getGender().toString(), page);
        call.enqueue(new MessageListCallback(this, channelId, callback));
    }

    public void addMessages(String channelId, List<MessageModel> models) {
        for (MessageModel model : models) {
            // A string stored under the message id, if present, is set as that message's
            // translated text before the page is cached.
            if ((AmasiaPrefs.getInstance().getString(model.getId())) != null) {
                model.setTranslatedText((AmasiaPrefs.getInstance().getString(model.getId())));
            }
        }
        // Reversing and inserting at index 0 places the page ahead of cached messages. For
        // example, page [c,b,a] over cached [d,e] gives [a,b,c,d,e].
        Collections.reverse(models);
        if (hasChannel(channelId)) {
            getMessages(channelId).addAll(0, models);
        } else {
            // A new channel stores the caller's list object itself, already reversed, so the
            // caller and the cache share it.
            messagesByChannel.put(channelId, models);
        }
    }

    public void addMessage(MessageModel model) {
        // For a channel not cached yet, the message goes into a throwaway list.
        getMessages(model.getChannelId()).add(model);
    }

    public boolean hasChannel(String id) {
        return messagesByChannel.containsKey(id);
    }

    public void clearAll() {
        messagesByChannel.clear();
    }

    public void clearChannel(String id) {
        // The channel key stays, so hasChannel still returns true; for an unknown id nothing
        // changes.
        getMessages(id).clear();
    }

    public void markChannelRead(String id) {
        for (MessageModel model : getMessages(id)) {
            model.setRead(true);
        }
    }

    // message methods

    public void removeMessage(String channelId, String messageId) {
        // Only the first message with the id is removed. The break ends the loop right after the
        // removal, so the iterator never steps over the changed list.
        for (MessageModel m : getMessages(channelId)) {
            if (m.getId().equals(messageId)) {
                int idx = getMessages(channelId).indexOf(m);
                getMessages(channelId).remove(idx);
                break;
            }
        }
    }

    /**
     * Applies another user's read receipt. Events carrying the current user's own id return at
     * once.
     */
    public void onReadEvent(JSONObject cs) {
        try {
            if (UserSession.getInstance().user.getUserId().equals(cs.getString("userId"))) {
                return;
            }

            String channelId = cs.getString("channelId");
            if (hasChannel(channelId)) {
                List<MessageModel> models = getMessages(channelId);
                if (models.size() > 0) {
                    MessageModel lastMsg = models.get(models.size() - 1);
                    // The last message gates the update: if it is not the user's own or is already
                    // read, nothing changes, even when earlier messages are unread.
                    if (lastMsg.isMy() && !lastMsg.isRead()) {
                        ArrayList<Integer> readIndices = new ArrayList<>();
                        // Indices are gathered from the end backwards, holding only unread
                        // positions, and then flagged read. For example, read flags [T,F,T,F] give
                        // indices [3,1].
                        for (int i = models.size() - 1; i >= 0; i--) {
                            MessageModel m = models.get(i);
                            if (!m.isRead()) {
                                readIndices.add(i);
                            }
                        }
                        if (readIndices.size() > 0) {
                            for (int idx : readIndices) {
                                models.get(idx).setRead(true);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A missing or mistyped key in the event is logged and the event is dropped.
            e.printStackTrace();
        }
    }

    public void onSystemEvent(JSONObject cs) {
        try {
            // Each of the three keys is required; if any is absent, the catch below ends the
            // handler.
            String channelId = cs.getString("channelId");
            String type = cs.getString("type");
            String message = cs.getString("message");
            List<MessageModel> modelList = getMessages(channelId);

            // idx ends as the index of the last cached message whose channel id matches. It stays
            // -1 when the channel has no cached messages, and the handler then returns.
            int idx = -1;
            for (MessageModel model : modelList) {
                if (model.getChannelId().equals(channelId)) {
                    idx = modelList.indexOf(model);
                }
            }

            if (idx == -1) {
                return;
            }

            switch (type) {
                case "system_color_room":
                    break;
                case "system_color_list":
                    break;
                case "system_blocked":
                    break;
                // Here the message field holds a message id. The first cached message with that id
                // is flagged expired, and the other listed types have no effect.
                case "system_expired":
                    for (MessageModel model : modelList) {
                        if (model.getId().equals(message)) {
                            model.setExpired(true);
                            break;
                        }
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
