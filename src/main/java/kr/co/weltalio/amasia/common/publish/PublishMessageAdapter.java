/*
 * Shows publish posts as chat-style rows. Each PublishPostModel is converted into a MessageModel,
 * and rows reuse ChatMessageViewHolder with one view type per message type. Posts arrive through
 * setMessages, which replaces the list, or through addMessages, which prepends a batch above the
 * current rows. On each bind the message is marked read, bound with its sender from
 * GlobalUserPool, and decorated by comparing it with its neighbours. Date separators appear where
 * the day changes, and profile, name and time are hidden inside runs of same-side messages within
 * one minute.
 */
package kr.co.weltalio.amasia.common.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.main.chatlist.chatroom.holder.ChatMessageViewHolder;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.PublishPostModel;

public class PublishMessageAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {

    /**
     * Index 0 is the top row. Decoration reads the rows on either side of a position, so the order
     * matters.
     */
    private List<MessageModel> messages = new ArrayList<>();
    private View.OnClickListener clickListener;

    public MessageModel getMessage(int position) { return messages.get(position); }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * An empty adapter takes the whole list at once. Otherwise posts are inserted at the front
     * from last to first, so the block keeps its order. With [C] and new [A, B], B goes in first
     * giving [B, C], then A giving [A, B, C].
     */
    public void addMessages(List<PublishPostModel> messages) {
        if (this.messages.size() == 0) {
            setMessages(messages);
        } else {
            for (int i = messages.size() - 1; i >= 0; i--) {
                this.messages.add(0, PublishPostModel.convertToMessageModel(messages.get(i)));
            }

            // After the inserted range is announced, the row that used to be first, now at index
            // messages.size(), is rebound. Its date separator and profile visibility were decided
            // when it had no previous row.
            notifyItemRangeInserted(0, messages.size());
            notifyItemChanged(messages.size());
        }
    }

    @Override
    public void onBindViewHolder(ChatMessageViewHolder holder, int position) {
        final MessageModel chat = getMessage(position);
        // Marks the message read as soon as it is bound, on the object kept in this list.
        chat.setRead(true);
        holder.bind(chat, GlobalUserPool.getInstance().get(chat.getSenderId()));
        bindDecoration(holder, chat, position);
    }

    /**
     * A message whose formatted time is empty is shown highlighted, with no separator, time,
     * profile or name. All other messages get neighbour-based decoration. Visibility is set on
     * every path because holders are recycled.
     */
    private void bindDecoration(ChatMessageViewHolder holder, MessageModel chat, int position) {
        if ( !chat.getFormattedCreatedTime().equals("") ) {
            holder.setHighlighted(false);
            if (holder.getProfileView() != null) {
                holder.getProfileView().setVisibility(View.VISIBLE);
            }
            if (holder.getNameView() != null) {
                holder.getNameView().setVisibility(View.VISIBLE);
            }

            // A separator is drawn on the first row and wherever the day changes from the previous
            // row. Within one day, the profile turns INVISIBLE (keeping its space) and the name
            // GONE when the previous row is on the same side, in the same minute, and not a system
            // message.
            if (position != 0) {
                MessageModel prevChat = getMessage(position - 1);
                if (isSameDay(prevChat, chat)) {
                    holder.setDateSeparator(null);

                    // 프로필 & 이름 visibility 조정
                    if (holder.getProfileView() != null && holder.getNameView() != null) {
                        if (prevChat.isMy() == chat.isMy() && isSameMinute(prevChat, chat) && !isSystemMessage(prevChat.getType())) {
                            holder.getProfileView().setVisibility(View.INVISIBLE);
                            holder.getNameView().setVisibility(View.GONE);
                        } else {
                            holder.getProfileView().setVisibility(View.VISIBLE);
                            holder.getNameView().setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // 날짜구분선 표시
                    holder.setDateSeparator(chat.getFormattedCreatedDay());
                }
            } else {    // 첫번째 채팅 날짜구분선 표시
                holder.setDateSeparator(chat.getFormattedCreatedDay());
            }

            // The last row always shows its time. On other rows the time is hidden when the next
            // row continues the same run, so a run shows its time once, on its final message.
            if (position == getItemCount() - 1) {
                // 마지막 메세지 시간
                if (holder.getTimeView() == null) {
                    return;
                }
                holder.getTimeView().setVisibility(View.VISIBLE);
            } else {
                MessageModel nextChat = getMessage(position + 1);
                if (holder.getTimeView() == null) {
                    return;
                }
                if (nextChat.isMy() == chat.isMy() && isSameMinute(nextChat, chat)
                        && !isSystemMessage(nextChat.getType())) {
                    holder.getTimeView().setVisibility(View.GONE);
                } else {
                    holder.getTimeView().setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.setHighlighted(true);
            holder.setDateSeparator(null);

            // 시간, 프로필, 이름 View 안보이게
            if (holder.getTimeView() != null) {
                holder.getTimeView().setVisibility(View.GONE);
            }

            if (holder.getProfileView() != null) {
                holder.getProfileView().setVisibility(View.INVISIBLE);
            }

            if (holder.getNameView() != null) {
                holder.getNameView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for five system types. A system message as the neighbour always breaks a run, so the
     * message next to it keeps its profile, name or time.
     */
    public boolean isSystemMessage(MessageModel.MessageType type) {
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
     * Compares the formatted day strings, so the result follows that formatting. A null message
     * counts as a different day.
     */
    public boolean isSameDay(MessageModel chat1, MessageModel chat2) {
        if (chat1 == null || chat2 == null) {
            return false;
        }
        return chat1.getFormattedCreatedDay().equals(chat2.getFormattedCreatedDay());
    }

    /**
     * Replaces the whole list with the converted posts and redraws every row.
     */
    public void setMessages(List<PublishPostModel> messages) {
        this.messages = PublishPostModel.convertToMessageModel(messages);
        notifyDataSetChanged();
    }

    /**
     * Same idea as isSameDay, at minute precision of the formatted string.
     */
    public boolean isSameMinute(MessageModel chat1, MessageModel chat2) {
        if (chat1 == null || chat2 == null) {
            return false;
        }
        return chat1.getFormattedCreatedMin().equals(chat2.getFormattedCreatedMin());
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * The type's ordinal serves as the view type, and onCreateViewHolder turns it back with
     * MessageModel.byOrdinalNum, so both must map the same way.
     */
    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getType().ordinal();
    }

    @Override
    public ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int chatTypeNum) {
        ChatMessageViewHolder viewHolder = ChatMessageViewHolder.createViewHolder(parent,
                MessageModel.byOrdinalNum(chatTypeNum));
        // Attached only at creation, so setOnClickListener must be called before rows are
        // created.
        viewHolder.getItemView().setOnClickListener(clickListener);

        return viewHolder;
    }
}
