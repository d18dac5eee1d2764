/*
 * Orders rooms for ChatListManager.sortChatList by getLastMessageTimeMills. Equal times return 0,
 * so the stable Collections.sort keeps such rooms in their existing order.
 */
package kr.co.weltalio.amasia.main.chatlist;

import java.util.Comparator;

import kr.co.weltalio.amasia.model.ChatListModel;

// Orders chat rooms by last message time, newest first.
class ChatListTimeComparator implements Comparator<ChatListModel> {
    final ChatListManager manager;

    ChatListTimeComparator(ChatListManager chatListManager) {
        this.manager = chatListManager;
    }

    /**
     * Example: times 2000 and 1000 give -1, so the 2000 room comes first. Comparing with > and <
     * avoids the overflow that subtracting two longs into an int could cause.
     */
    @Override
    public int compare(ChatListModel chatListModel, ChatListModel chatListModel2) {
        if (chatListModel.getLastMessageTimeMills() > chatListModel2.getLastMessageTimeMills()) {
            return -1;
        }
        if (chatListModel.getLastMessageTimeMills() < chatListModel2.getLastMessageTimeMills()) {
            return 1;
        }
        return 0;
    }
}
