/*
 * Keeps one shared list of chat rooms for the process, loaded from the server through
 * LoadChatListCallback and then kept current by incoming JSON events (new messages, system
 * messages, read receipts) and by local adds and removes. Most mutators set the changed flag, and
 * getVisibleChatList and getFilteredChatList clear it while returning new filtered lists. These
 * lists leave out rooms with no last message and rooms whose partner is blocked. Sorting with
 * ChatListTimeComparator puts the newest last message first. The list and the flag are read and
 * written without any synchronization.
 */
package kr.co.weltalio.amasia.main.chatlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.UserSession;
import org.json.JSONException;
import org.json.JSONObject;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.MessageCache;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.Gender;

public class ChatListManager {
    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static ChatListManager mInstance;
    /**
     * Set to true by setChatList, addChatRoom, updateLastMessage, removeChatRoom, onNewMessage and
     * onSystemMessage. Set back to false by getVisibleChatList and getFilteredChatList.
     */
    private boolean changed = true;
    /**
     * setChatList replaces this with the caller's own list object, so later adds, removes and
     * clear() change that same list.
     */
    private List<ChatListModel> chatList = new ArrayList();
    private OnLoadListener listener;

    public interface OnLoadListener {
        void onLoaded();
    }

    private ChatListManager() {
    }

    public static ChatListManager getInstance() {
        if (mInstance == null) {
            mInstance = new ChatListManager();
        }
        return mInstance;
    }

    private void sortChatList() {
        Collections.sort(this.chatList, new ChatListTimeComparator(this));
    }

    /**
     * Sums unread counts over rooms that have a last message, with no block filtering. For
     * example, rooms with 2 and 3 unread plus one room with no message give 5.
     */
    public int getUnreadCount() {
        int unReadMessageCount = 0;
        for (ChatListModel chatListModel : this.chatList) {
            if (chatListModel.getLastMessageModel() != null) {
                unReadMessageCount += chatListModel.getUnReadMessageCount();
            }
        }
        return unReadMessageCount;
    }

    /**
     * Returns the first room whose channel id equals the argument, or null. Rooms with a null
     * channel id never match.
     */
    public ChatListModel findByChannelId(String channelId) {
        for (ChatListModel chatListModel : this.chatList) {
            if (chatListModel.getChannelId() != null && chatListModel.getChannelId().equals(channelId)) {
                return chatListModel;
            }
        }
        return null;
    }

    /**
     * A null list, such as the one the failure path passes, leaves the current list in place. For
     * male users with subscriptions, a room is put at the front for each subscription whose
     * publisher's last post message validates. Only in that branch is the list then sorted by
     * time; otherwise the server's order is kept.
     */
    public void setChatList(List<ChatListModel> list) {
        if (list != null) {
            GlobalUserPool.getInstance().putAll(list);
            this.changed = true;
            this.chatList = list;
            if (UserSession.getInstance().user.getGender() == Gender.MALE && SubscribeManager.getInstance().getSubscribeList().size() > 0) {
                for (SubscribeModel subscribeModel : SubscribeManager.getInstance().getSubscribeList()) {
                    if (subscribeModel.getPublisher().getLastPost().getMessageModel().isValidate()) {
                        ChatListModel chatListModel = new ChatListModel();
                        chatListModel.set(subscribeModel.getPublisher());
                        this.chatList.add(0, chatListModel);
                    }
                }
                sortChatList();
            }
        }
    }

    /**
     * Read receipts sent by the current user are ignored. Missing JSON keys are printed and
     * dropped. The method stops at the first matching channel.
     */
    public void markChannelRead(JSONObject json) {
        try {
            String userId = json.getString("userId");
            if (!UserSession.getInstance().user.getUserId().equals(userId)) {
                String channelId = json.getString("channelId");
                for (ChatListModel chatListModel : this.chatList) {
                    if (chatListModel.getChannelId() != null && chatListModel.getChannelId().equals(channelId)) {
                        // Read flags are reset unless the room's last message was sent by the user
                        // who read it, or when the room has no last message yet.
                        if (chatListModel.getLastMessageModel() == null || !chatListModel.getLastMessageSender().equals(userId)) {
                            chatListModel.resetIsRead();
                        }
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous: the room list is replaced in LoadChatListCallback later, and the listener may
     * be null, as in updateLastMessage's reload.
     */
    public void loadChatList(OnLoadListener onLoadListener) {
        RetrofitService.getApi().roomList(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), UserSession.getInstance().user.getGender().toString()).enqueue(new LoadChatListCallback(this, onLoadListener));
    }

    /**
     * Inserted at index 0 without sorting, so it stays on top until the next sort.
     */
    public void addChatRoom(ChatListModel chatListModel) {
        this.changed = true;
        this.chatList.add(0, chatListModel);
    }

    /**
     * A SYSTEM_PIN message updates only the pin, read as an integer from the message text. A
     * non-numeric text throws NumberFormatException, which is not caught here. Other types become
     * the room's last message. A channel that is not in the list triggers a full reload from the
     * server instead of a sort.
     */
    public void updateLastMessage(MessageModel messageModel) {
        boolean found = false;
        this.changed = true;
        for (ChatListModel chatListModel : this.chatList) {
            if (chatListModel.getChannelId() != null && chatListModel.getChannelId().equals(messageModel.getChannelId())) {
                if (messageModel.getType() == MessageModel.MessageType.SYSTEM_PIN) {
                    chatListModel.setPin(Integer.parseInt(messageModel.getMessage()));
                } else {
                    chatListModel.setLastMessageModel(messageModel);
                }
                found = true;
                break;
            }
        }
        if (found) {
            sortChatList();
        } else {
            loadChatList(null);
        }
    }

    /**
     * Rooms built from a post with a null channel id are dropped. Unlike addChatRoom, the list is
     * sorted and the changed flag is left as it is.
     */
    public void addPublisherRoom(PublishModel publishModel) {
        ChatListModel chatListModel = new ChatListModel();
        chatListModel.set(publishModel);
        if (chatListModel.getChannelId() != null) {
            this.chatList.add(0, chatListModel);
            sortChatList();
        }
    }

    /**
     * Returning right after the remove ends the for-each loop, which would otherwise throw
     * ConcurrentModificationException on its next step. Only the first matching room is removed.
     */
    public void removeChatRoom(String channelId) {
        this.changed = true;
        for (ChatListModel chatListModel : this.chatList) {
            if (chatListModel.getChannelId() != null && chatListModel.getChannelId().equals(channelId)) {
                this.chatList.remove(this.chatList.indexOf(chatListModel));
                return;
            }
        }
    }

    public void onNewMessage(JSONObject json) {
        this.changed = true;
        updateLastMessage(new MessageModel(json));
    }

    public void setListener(OnLoadListener onLoadListener) {
        this.listener = onLoadListener;
    }

    /**
     * Returns a new list, so callers can reorder it without touching the shared one. Blocking is
     * checked by the receiver's user id.
     */
    public List<ChatListModel> getVisibleChatList() {
        this.changed = false;
        List<ChatListModel> arrayList = new ArrayList();
        for (ChatListModel chatListModel : this.chatList) {
            if (!(chatListModel.getLastMessageModel() == null || BlockManager.getInstance().isBlocked(chatListModel.getReceiverInfo().getUserId()))) {
                arrayList.add(chatListModel);
            }
        }
        return arrayList;
    }

    /**
     * Only rooms made for a subscription post are considered, and only the first match is removed
     * before returning, so the iterator is never advanced again.
     */
    public void removePublisherRoom(String femaleId) {
        for (ChatListModel chatListModel : this.chatList) {
            if (chatListModel.isForPublisherPost() && chatListModel.getFemaleId().equals(femaleId)) {
                this.chatList.remove(this.chatList.indexOf(chatListModel));
                return;
            }
        }
    }

    /**
     * The scan does not stop at a match, so if a channel appears twice the last index wins. Types
     * map to actions: "system_color_room" sets the room color, "system_color_list" sets the list
     * color, and "system_blocked" sets the blocked flag. For "system_expired" (3) and unknown
     * types (-1), nothing changes.
     */
    public void onSystemMessage(JSONObject json) {
        int action = -1;
        this.changed = true;
        try {
            String channelId = json.getString("channelId");
            String type = json.getString("type");
            String message = json.getString("message");
            int index = -1;
            for (ChatListModel chatListModel : this.chatList) {
                if (!(chatListModel.getChannelId() == null || !chatListModel.getChannelId().equals(channelId))) {
                    index = this.chatList.indexOf(chatListModel);
                }
            }
            if (index != -1) {
                switch (type) {
                    case "system_expired":
                        action = 3;
                        break;
                    case "system_blocked":
                        action = 2;
                        break;
                    case "system_color_list":
                        action = 1;
                        break;
                    case "system_color_room":
                        action = 0;
                        break;
                    default:
                        break;
                }
                switch (action) {
                    case 0:
                        this.chatList.get(index).setRoomColor(message);
                        return;
                    case 1:
                        this.chatList.get(index).setListColor(message);
                        return;
                    case 2:
                        // Boolean.parseBoolean gives true only for "true" in any letter case; any
                        // other text sets false.
                        this.chatList.get(index).setBlockedByReceiver(Boolean.parseBoolean(message));
                        return;
                    default:
                        return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id checked against the block list depends on the user's gender: male users check each
     * room's female id, all others check the male id.
     */
    public List<ChatListModel> getFilteredChatList() {
        this.changed = false;
        List<ChatListModel> arrayList = new ArrayList();
        for (ChatListModel chatListModel : this.chatList) {
            boolean isBlocked;
            if (UserSession.getInstance().user.getGender() == Gender.MALE) {
                isBlocked = BlockManager.getInstance().isBlocked(chatListModel.getFemaleId());
            } else {
                isBlocked = BlockManager.getInstance().isBlocked(chatListModel.getMaleId());
            }
            if (!(isBlocked || chatListModel.getLastMessageModel() == null)) {
                arrayList.add(chatListModel);
            }
        }
        return arrayList;
    }

    /**
     * Clears the room's read state and also marks the channel read in MessageCache, so both stay
     * in step. An unknown channel changes neither.
     */
    public void markRoomRead(String channelId) {
        for (ChatListModel chatListModel : this.chatList) {
            if (chatListModel.getChannelId() != null && chatListModel.getChannelId().equals(channelId)) {
                chatListModel.resetIsRead();
                MessageCache.getInstance().markChannelRead(channelId);
                return;
            }
        }
    }

    /**
     * Refreshes the room from the current subscription's publisher and moves it to index 0 without
     * sorting. The index loop lets it remove and return safely.
     */
    public void moveRoomToTop(String femaleId) {
        for (int i = 0; i < this.chatList.size(); i++) {
            ChatListModel chatListModel = this.chatList.get(i);
            if (chatListModel.getFemaleId().equals(femaleId) && chatListModel.isForPublisherPost()) {
                chatListModel.set(SubscribeManager.getInstance().getSubscribe(femaleId).getPublisher());
                this.chatList.remove(i);
                this.chatList.add(0, chatListModel);
                return;
            }
        }
    }

    /**
     * Always false for male users. Otherwise true as soon as any room with a last message has a
     * star.
     */
    public boolean hasStarredRoom() {
        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            return false;
        }
        for (ChatListModel chatListModel : this.chatList) {
            if (chatListModel.getLastMessageModel() != null && chatListModel.hasStar()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties the shared list in place, which also empties the list object last given to
     * setChatList.
     */
    public void clear() {
        this.chatList.clear();
    }
}
