/*
 * Routes a tap on a chat list row to the matching screen, choosing by the row's position and by
 * the row's model.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishPostActivity;
import kr.co.weltalio.amasia.common.publish.PublisherChatroomActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.model.ChatListModel;

class ChatItemClickListener implements View.OnClickListener {
  final ChatListFragment fragment;

  ChatItemClickListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // The position is read from the tapped view, so one listener instance can serve every row.
    int position = fragment.recyclerView.getChildLayoutPosition(v);
    
    // In publisher mode row 0 opens the publisher chat room and is handled before the cast, so
    // getItem is never read for that row.
    if (fragment.adapter.isPublisherMode() && position == 0) {
      fragment.startActivity(new Intent(fragment.getActivity(), PublisherChatroomActivity.class));
    } else {
      ChatListModel chatListModel = (ChatListModel) fragment.adapter.getItem(position);
      
      // Rows tied to a publisher post open PublishPostActivity with the receiver's id as
      // publisherId; all other rows open a direct chat room with the receiver.
      if (chatListModel.isForPublisherPost()) {
        Intent intent = new Intent(fragment.getActivity(), PublishPostActivity.class);
        intent.putExtra("publisherId", chatListModel.getReceiverInfo().getUserId());
        fragment.startActivity(intent);
      } else {
        ChatRoomActivity.startChatRoom(fragment.getActivity(), chatListModel.getReceiverInfo().getUserId());
      }
    }
  }
}
