/*
 * RecyclerView adapter for a chat room's message list that keeps its own list of MessageModel
 * objects and picks a holder for each message type. Methods that edit the list send targeted
 * notifications: a full rebind for content, payload 0 or 1 to refresh media or voice status, and
 * payload 2 to recompute only neighbor decorations. Decorations depend on the rows next to each
 * one: a date separator, the profile and name on the first message of a run, and the time on the
 * last. Each bind also tags the row's info_layout with its position for the shared click
 * listeners, so rows whose positions shift must be rebound.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.ChatMessageViewHolder;
import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.MyPhotoMessageViewHolder;
import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.MyVideoMessageViewHolder;
import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.MyVoiceMessageViewHolder;
import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.YourPhotoMessageViewHolder;
import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.YourVideoMessageViewHolder;
import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.YourVoiceMessageViewHolder;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {
    /**
     * Set on every row's info_layout at bind time; that view's tag holds the row's position, which
     * can be passed to getMessage.
     */
    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;
    private List<MessageModel> messages;
    private final int typeDefault = 0;
    private final int typeSystem = 2;
    private final int typeVoice = 1;

    /**
     * Only setMessages sets this, so clearMessages leaves isLoaded returning true.
     */
    private boolean loaded = false;
    private String userId;
    private String userImageUrl;

    public ChatMessageAdapter(String userId) {
        this.userId = userId;
        this.messages = new ArrayList();
    }

    /**
     * Sets separator, profile, name and time visibility from the neighbors. Example: two messages
     * from the other side at 10:01 on one day, then one of mine. The second hides its profile
     * (INVISIBLE, keeping its space) and its name. The first hides its time. The second shows its
     * time because the next row changes sides.
     */
    private void updateDecorations(ChatMessageViewHolder holder, MessageModel model, int position) {
        // A message with an empty formatted created time skips all neighbor logic and is drawn
        // highlighted with no separator, time, profile or name.
        if (!model.getFormattedCreatedTime().equals("")) {
            holder.setHighlighted(false);
            if (holder.getProfileView() != null) {
                holder.getProfileView().setVisibility(View.VISIBLE);
            }
            if (holder.getNameView() != null) {
                holder.getNameView().setVisibility(View.VISIBLE);
            }
            // Position 0 and the first message of a new day get the day separator, and the profile
            // and name stay visible as set above.
            if (position != 0) {
                MessageModel prev = getMessage(position - 1);
                if (isSameDay(prev, model)) {
                    holder.setDateSeparator(null);
                    // Runs only when the holder has both a profile view and a name view; otherwise
                    // they keep the visibility set above.
                    if (!(holder.getProfileView() == null || holder.getNameView() == null)) {
                        // A run ends when the side changes, the minute changes or the previous row
                        // is a system message.
                        if (prev.isMy() != model.isMy() || !isSameMinute(prev, model) || isSystemType(prev.getType())) {
                            holder.getProfileView().setVisibility(View.VISIBLE);
                            holder.getNameView().setVisibility(View.VISIBLE);
                        } else {
                            holder.getProfileView().setVisibility(View.INVISIBLE);
                            holder.getNameView().setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.setDateSeparator(model.getFormattedCreatedDay());
                }
            } else {
                holder.setDateSeparator(model.getFormattedCreatedDay());
            }
            // The last row always shows its time, since no later row can carry it.
            if (position == getItemCount() - 1) {
                if (holder.getTimeView() == null) {
                    return;
                }
                holder.getTimeView().setVisibility(View.VISIBLE);
                return;
            }
            MessageModel next = getMessage(position + 1);
            if (holder.getTimeView() == null) {
                return;
            }
            // Same rule, looking forward: only the last message of a same-side, same-minute run
            // shows its time.
            if (next.isMy() != model.isMy() || !isSameMinute(next, model) || isSystemType(next.getType())) {
                holder.getTimeView().setVisibility(View.VISIBLE);
                return;
            } else {
                holder.getTimeView().setVisibility(View.GONE);
                return;
            }
        }
        holder.setHighlighted(true);
        holder.setDateSeparator(null);
        if (holder.getTimeView() != null) {
            holder.getTimeView().setVisibility(View.GONE);
        }
        if (holder.getProfileView() != null) {
            holder.getProfileView().setVisibility(View.INVISIBLE);
        }
        if (holder.getNameView() == null) {
            return;
        }
        holder.getNameView().setVisibility(View.GONE);
    }

    /**
     * Expects the pool to hold a user for userId. The first call records the image URL, and a
     * later differing URL is recorded and triggers one full rebind, posted because binds run
     * inside a layout pass.
     */
    private UserModel loadUserModel() {
        UserModel user = GlobalUserPool.getInstance().get(this.userId);
        String str = this.userImageUrl;
        if (str == null) {
            this.userImageUrl = user.getImageUrl();
        } else if (!str.equals(user.getImageUrl())) {
            this.userImageUrl = user.getImageUrl();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
        return user;
    }

    public List<MessageModel> getMessages() {
        return this.messages;
    }

    public MessageModel getMessage(int position) {
        return this.messages.get(position);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(View.OnLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * Searches newest first and changes only the first match. Payload 0 makes the partial bind
     * refresh status only on media holders. An unknown id changes nothing.
     */
    protected void markExpired(String messageId) {
        for (int i = this.messages.size() - 1; i >= 0; i--) {
            if (this.messages.get(i).getId().equals(messageId)) {
                this.messages.get(i).setExpired(true);
                notifyItemChanged(i, Integer.valueOf(0));
                return;
            }
        }
    }

    /**
     * Searches newest first; the match gets a full rebind so the new translated text is drawn.
     */
    public void updateTranslatedText(String messageId, String translatedText) {
        for (int i = this.messages.size() - 1; i >= 0; i--) {
            if (this.messages.get(i).getId().equals(messageId)) {
                this.messages.get(i).setTranslatedText(translatedText);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Expects the given list to be the full list whose last oldSize items are the current
     * contents, and puts clones of the extra leading items in front.
     */
    public void prependMessages(List<MessageModel> messages) {
        int oldSize = this.messages.size();
        if (oldSize == 0) {
            setMessages(messages);
            return;
        }
        // Inserting each item at index 0, starting from the last extra item, keeps their order.
        // With 3 old and 5 given, list[1] goes in first and then list[0] goes ahead of it.
        for (int i = messages.size() - oldSize - 1; i >= 0; i--) {
            this.messages.add(0, messages.get(i).clone());
        }
        notifyItemRangeInserted(0, messages.size() - oldSize);
        // The old rows are rebound, so their click tags hold their new positions; the old first
        // row now has a predecessor, so its separator and profile must be recomputed.
        notifyItemRangeChanged(messages.size() - oldSize, oldSize);
    }

    public void onBindViewHolder(ChatMessageViewHolder holder, int position) {
        MessageModel message = getMessage(position);
        holder.bind(message, loadUserModel());
        updateDecorations(holder, message, position);
    }

    public void onBindViewHolder(ChatMessageViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind through the two-argument overload. Only the
        // first payload is read.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            int type = ((Integer) payloads.get(0)).intValue();
            MessageModel message = getMessage(position);
            // Payload 0 refreshes status for photo, voice and video holders, and payload 1 does so
            // for voice holders only. Payload 2 recomputes decorations. Any other holder or value
            // gets no content update.
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        updateDecorations(holder, message, position);
                    }
                } else if ((holder instanceof MyVoiceMessageViewHolder) || (holder instanceof YourVoiceMessageViewHolder)) {
                    holder.bindStatus(message, loadUserModel());
                }
            } else if ((holder instanceof MyPhotoMessageViewHolder) || (holder instanceof MyVoiceMessageViewHolder) || (holder instanceof MyVideoMessageViewHolder) || (holder instanceof YourPhotoMessageViewHolder) || (holder instanceof YourVoiceMessageViewHolder) || (holder instanceof YourVideoMessageViewHolder)) {
                holder.bindStatus(message, loadUserModel());
            }
        }
        // Runs for full and partial binds alike, so the position tag is refreshed each time a row
        // is rebound.
        if (holder.getItemView().findViewById(R.id.info_layout) != null) {
            holder.getItemView().findViewById(R.id.info_layout).setOnLongClickListener(this.itemLongClickListener);
            holder.getItemView().findViewById(R.id.info_layout).setOnClickListener(this.itemClickListener);
            holder.getItemView().findViewById(R.id.info_layout).setTag(Integer.valueOf(position));
        }
    }

    /**
     * Stores the given object itself, while setMessages, prependMessages and appendNewMessages
     * store clones. Payload 2 is sent because the old last row's time view depends on its
     * successor.
     */
    public void appendMessage(MessageModel message) {
        this.messages.add(message);
        if (this.messages.size() - 2 > 0) {
            notifyItemChanged(this.messages.size() - 2, Integer.valueOf(2));
        }
        notifyItemInserted(this.messages.size() - 1);
    }

    /**
     * A system message ends a run, so a neighbor of one shows its profile, name or time.
     */
    public boolean isSystemType(MessageModel.MessageType type) {
        if (type == MessageModel.MessageType.SYSTEM_STAR) {
            return true;
        }
        if (type == MessageModel.MessageType.SYSTEM_UNLOCK) {
            return true;
        }
        if (type == MessageModel.MessageType.SYSTEM_PIN) {
            return true;
        }
        if (type == MessageModel.MessageType.SYSTEM_ALBUM_BUY) {
            return true;
        }
        if (type == MessageModel.MessageType.SYSTEM_UNSUPPORTED) {
            return true;
        }
        return false;
    }

    /**
     * Compares formatted day strings; a null on either side counts as a different day.
     */
    public boolean isSameDay(MessageModel message1, MessageModel message2) {
        if (message1 == null || message2 == null) {
            return false;
        }
        return message1.getFormattedCreatedDay().equals(message2.getFormattedCreatedDay());
    }

    /**
     * Returns the newest message that is not SYSTEM_PIN, or null if the list is empty or holds
     * only pins.
     */
    public MessageModel getLastVisibleMessage() {
        if (this.messages.size() == 0) {
            return null;
        }
        for (int i = this.messages.size() - 1; i >= 0; i--) {
            MessageModel m = this.messages.get(i);
            if (m.getType() != MessageModel.MessageType.SYSTEM_PIN) {
                return m;
            }
        }
        return null;
    }

    /**
     * The argument is used as an adapter position. Payload 1 refreshes status on voice holders
     * only.
     */
    protected void notifyVoiceChanged(int voiceId) {
        notifyItemChanged(voiceId, Integer.valueOf(1));
    }

    /**
     * Fills the adapter's own list with clones, so the caller's list itself is not kept, then
     * marks the adapter loaded.
     */
    public void setMessages(List<MessageModel> messages) {
        this.messages.clear();
        for (MessageModel m : messages) {
            this.messages.add(m.clone());
        }
        notifyDataSetChanged();
        this.loaded = true;
    }

    /**
     * Matches the newest own message with the same sent time and copies the read flag, created
     * time and id onto it. The row above gets payload 2 because its time visibility depends on
     * this row's minute.
     */
    public void updateSentMessage(MessageModel message) {
        for (int i = this.messages.size() - 1; i >= 0; i--) {
            if (this.messages.get(i).isMy() && message.getSentTime() == this.messages.get(i).getSentTime()) {
                this.messages.get(i).setRead(message.isRead());
                this.messages.get(i).setCreatedTime(message.getCreatedTime());
                this.messages.get(i).setId(message.getId());
                if (i - 1 > 0) {
                    notifyItemChanged(i - 1, Integer.valueOf(2));
                }
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Expects the cache list for channelId to begin with the adapter's current messages. Example:
     * with 10 shown and 12 cached, clones of items 10 and 11 are added, row 9 gets payload 2, and
     * two rows are inserted at 10. Returns false when the cache is not longer.
     */
    public boolean appendNewMessages(String channelId) {
        boolean updated = false;
        List<MessageModel> messages = MessageCache.getInstance().getMessages(channelId);
        int oldSize = this.messages.size();
        int newSize = messages.size();
        if (newSize > oldSize) {
            for (int i = oldSize; i < newSize; i++) {
                this.messages.add(messages.get(i).clone());
            }
            if (oldSize > 0) {
                notifyItemChanged(oldSize - 1, Integer.valueOf(2));
            }
            notifyItemRangeInserted(oldSize, newSize - oldSize);
            updated = true;
        }
        return updated;
    }

    public boolean isSameMinute(MessageModel message1, MessageModel message2) {
        if (message1 == null || message2 == null) {
            return false;
        }
        return message1.getFormattedCreatedMin().equals(message2.getFormattedCreatedMin());
    }

    public void removeMessage(int position) {
        this.messages.remove(position);
        notifyItemRangeRemoved(position, 1);
        // The rows below move up and are rebound, so their click tags hold their new positions.
        notifyItemRangeChanged(position, this.messages.size() - position);
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Collects unread positions first, from newest to oldest, then marks each read and fully
     * rebinds it. If nothing is unread, no notification is sent.
     */
    public void markAllRead() {
        ArrayList<Integer> updated = new ArrayList();
        for (int i = this.messages.size() - 1; i >= 0; i--) {
            if (!this.messages.get(i).isRead()) {
                updated.add(Integer.valueOf(i));
            }
        }
        if (updated.size() > 0) {
            Iterator it = updated.iterator();
            while (it.hasNext()) {
                int i = ((Integer) it.next()).intValue();
                this.messages.get(i).setRead(true);
                notifyItemChanged(i);
            }
        }
    }

    public void clearMessages() {
        this.messages.clear();
        notifyDataSetChanged();
    }

    public int getItemCount() {
        if (this.messages == null) {
            return 0;
        }
        return this.messages.size();
    }

    /**
     * The view type is the message type's ordinal, which onCreateViewHolder turns back into the
     * type with MessageModel.byOrdinalNum to choose the holder.
     */
    public int getItemViewType(int index) {
        return this.messages.get(index).getType().ordinal();
    }

    public ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ChatMessageViewHolder.createViewHolder(parent, MessageModel.byOrdinalNum(viewType));
    }
}
