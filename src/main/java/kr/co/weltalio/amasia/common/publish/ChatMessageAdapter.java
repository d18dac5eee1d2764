/*
 * Backs the publisher chat RecyclerView with a list of MessageModel items converted from
 * PublishPostModel pages. Each view type is a MessageType ordinal, and it is turned back into a
 * type when a holder is created. Every bind marks the message read and then sets the date
 * separator, profile, name and time views by comparing the message with its neighbours.
 * prependMessages puts older pages at the front and setMessages replaces the list, while
 * clearMessages empties it without notifying the view; ChatroomSendCallback follows it with
 * loadMessages.
 */
package kr.co.weltalio.amasia.common.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.ChatMessageViewHolder;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.PublishPostModel;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {

    /**
     * Starts as an empty list; setMessages swaps in a newly converted list rather than filling
     * this one.
     */
    private List<MessageModel> messages = new ArrayList<>();
    private View.OnClickListener clickListener;

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        MessageModel message = messages.get(position);
        // The type's ordinal serves as the view type, so onCreateViewHolder can rebuild the type
        // with byOrdinalNum and choose a matching holder.
        return message.getType().ordinal();
    }

    @Override
    public ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatMessageViewHolder holder = ChatMessageViewHolder.createViewHolder(
                parent, MessageModel.byOrdinalNum(viewType));
        // One click listener is shared by every item view; MessageClickListener works out which
        // row was tapped from the view itself.
        holder.getItemView().setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChatMessageViewHolder holder, int position) {
        MessageModel message = getMessageAt(position);
        // Binding a message counts as reading it, so its read flag is set as soon as its row is
        // shown.
        message.setRead(true);
        holder.bind(message, null);
        // Decorations depend on the rows at position - 1 and position + 1, so a neighbour's look
        // can go stale when rows are inserted next to it.
        applyBubbleDecorations(holder, message, position);

    }

    public MessageModel getMessageAt(int position) {
        return messages.get(position);
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void prependMessages(List<PublishPostModel> items) {

        // When nothing is loaded yet, the page becomes the whole list through setMessages and a
        // full data-set refresh.
        if(messages.size() == 0) {
            setMessages(items);
            return;
        }

        // Walking backwards and inserting each item at index 0 keeps the page's own order; for
        // items [a, b, c] the list becomes a, b, c followed by the old messages.
        for( int i = items.size() - 1; i >= 0; i-- ) {
            messages.add(0, PublishPostModel.convertToMessageModel(items.get(i)));
        }

        notifyItemRangeInserted(0, items.size());
        // The former first message now sits at index items.size(). It is rebound because it has a
        // new previous neighbour, which can remove its date separator or hide its profile.
        notifyItemChanged(items.size());

    }

    public void clearMessages() {
        messages.clear();
    }

    public void setMessages(List<PublishPostModel> items) {
        messages = PublishPostModel.convertToMessageModel(items);
        notifyDataSetChanged();
    }

    // 같은 날짜/같은 분에 이어진 메시지끼리 날짜 구분선, 프로필, 시간 표시를 정리한다.
    private void applyBubbleDecorations(ChatMessageViewHolder holder, MessageModel message, int position) {
        // An empty formatted time selects the highlighted branch below, which hides the separator,
        // time, profile and name.
        if (!message.getFormattedCreatedTime().equals("")) {
            // Holders are recycled, so the highlight, profile and name are reset to their defaults
            // before the neighbour checks.
            holder.setHighlighted(false);
            if (holder.getProfileView() != null) {
                holder.getProfileView().setVisibility(View.VISIBLE);
            }
            if (holder.getNameView() != null) {
                holder.getNameView().setVisibility(View.VISIBLE);
            }
            // The first row always gets a day separator because it has no earlier message to
            // compare with.
            if (position != 0) {
                MessageModel prev = getMessageAt(position - 1);

                if (isSameDay(prev, message)) {
                    holder.setDateSeparator(null);

                    if (holder.getProfileView() != null && holder.getNameView() != null) {
                        // Messages from the same side in the same minute are grouped: the later
                        // one keeps its avatar space as INVISIBLE and drops the name. A system
                        // message just before it breaks the group.
                        if (prev.isMy() == message.isMy() && isSameMinute(prev, message) && !isSystemMessage(prev.getType())) {
                            holder.getProfileView().setVisibility(View.INVISIBLE);
                            holder.getNameView().setVisibility(View.GONE);
                        } else {
                            holder.getProfileView().setVisibility(View.VISIBLE);
                            holder.getNameView().setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    holder.setDateSeparator(message.getFormattedCreatedDay());
                }
            } else {
                holder.setDateSeparator(message.getFormattedCreatedDay());
            }

            // The time belongs to the last message of a group, so it is decided by the next
            // message; the final row always shows it.
            if (position == getItemCount() - 1) {
                if (holder.getTimeView() == null) return;
                holder.getTimeView().setVisibility(View.VISIBLE);
            } else {
                MessageModel next = getMessageAt(position + 1);

                if (holder.getTimeView() == null) return;
                // Example: messages from one sender at 10:05, 10:05 and 10:06 show the time only
                // on the second and third.
                if (next.isMy() == message.isMy() && isSameMinute(next, message) && !isSystemMessage(next.getType()))
                    holder.getTimeView().setVisibility(View.GONE);
                else
                    holder.getTimeView().setVisibility(View.VISIBLE);
            }
        } else {
            // The highlighted style also hides the date separator, so this row never starts a new
            // day.
            holder.setHighlighted(true);
            holder.setDateSeparator(null);
            if (holder.getTimeView() != null)
                holder.getTimeView().setVisibility(View.GONE);
            if (holder.getProfileView() != null)
                holder.getProfileView().setVisibility(View.INVISIBLE);
            if (holder.getNameView() != null)
                holder.getNameView().setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only for the five SYSTEM_ types tested here; every other type, including null,
     * gives false.
     */
    public boolean isSystemMessage( MessageModel.MessageType type ) {

        if( type == MessageModel.MessageType.SYSTEM_STAR ) {
            return true;
        } else if( type == MessageModel.MessageType.SYSTEM_UNLOCK ) {
            return true;
        } else if( type == MessageModel.MessageType.SYSTEM_PIN ) {
            return true;
        } else if( type == MessageModel.MessageType.SYSTEM_ALBUM_BUY ) {
            return true;
        } else if( type == MessageModel.MessageType.SYSTEM_UNSUPPORTED ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the preformatted day strings, so "same day" means whatever getFormattedCreatedDay
     * produces; a null on either side counts as a different day.
     */
    public boolean isSameDay( MessageModel before, MessageModel after ) {

        if( before == null || after == null ) {
            return false;
        }

        return before.getFormattedCreatedDay().equals(after.getFormattedCreatedDay());
    }

    /**
     * Grouping works at minute precision because it compares the formatted minute strings; a null
     * on either side never groups.
     */
    public boolean isSameMinute(MessageModel first, MessageModel second) {

        if( first == null || second == null ) {
            return false;
        }

        return (first.getFormattedCreatedMin().equals(second.getFormattedCreatedMin())) ;
    }

}
