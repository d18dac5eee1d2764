/*
 * Opens the long-press menu dialog for a chat row, storing the row position first so
 * MenuSelectHandler can later look up the same item.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.view.View;

import kr.co.weltalio.amasia.model.ChatListModel;

class ChatItemLongClickListener implements View.OnLongClickListener {
  final ChatListFragment fragment;

  ChatItemLongClickListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View v) {
    int position = fragment.recyclerView.getChildLayoutPosition(v);
    // Stored before the checks, so it changes even when no menu is shown.
    fragment.selectedPosition = position;

    ChatListModel info = (ChatListModel) fragment.adapter.getItem(position);

    if (info != null && info.getReceiverInfo() != null && !info.isForPublisherPost()) {
      ChatListLongClickMenuDialog d =
          new ChatListLongClickMenuDialog(
              fragment.getContext(), info.getReceiverInfo(), fragment.menuCallback);
      d.show();
      return true;
    }
    // Returning false leaves the long press unconsumed for rows with no receiver and for
    // publisher-post rows.
    return false;
  }
}
