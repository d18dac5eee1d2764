/*
 * Carries out the action chosen in the long-press menu for the chat row at
 * fragment.selectedPosition. Follow, unfollow, block and unblock are handed to the fragment. Room
 * renaming and reporting open their own screens with the needed values as extras. Exit first asks
 * for confirmation in a dialog.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.content.Intent;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.RoomNameActivity;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class MenuSelectHandler implements ChatListLongClickMenuDialog.MenuSelectListener {
  final ChatListFragment fragment;

  MenuSelectHandler(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMenuSelected(ChatListLongClickMenuDialog.MenuItem menu, UserModel user) {

    // The row comes from the position stored by ChatItemLongClickListener, so that listener must
    // run before the menu appears; the row is looked up for every action, including ones that
    // never read it.
    ChatListModel chatListItem = (ChatListModel) fragment.adapter.getItem(fragment.selectedPosition);

    Intent intent;
    String title;
    String content;
    BasicDialog basicDialog;
    switch (menu) {
      case Follow:
        fragment.followUser(user);
        break;
      case UnFollow:
        fragment.unfollowUser(user);
        break;
      case SetRoomName:
        intent = new Intent(fragment.getActivity(), RoomNameActivity.class);
        intent.putExtra("INTENT_CHANGE_ROOMNAME_RECEIVER_NAME", user.getNickname());
        intent.putExtra("INTENT_CHANGE_ROOMNAME_CHANNEL_ID", chatListItem.getChannelId());
        intent.putExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME", chatListItem.getRoomName());
        fragment.startActivity(intent);
        break;
      case Block:
        // Block toggles: the current BlockManager state picks unblock or block, the same check the
        // dialog used to choose its label.
        BlockManager blockManager = BlockManager.getInstance();
        if (blockManager.isBlocked(user.getUserId())) {
          fragment.unblockUser(user);
        } else {
          fragment.blockUser(user);
        }
        break;
      case Report:
        intent = new Intent(fragment.getContext(), ReportActivity.class);
        // The reported id comes from the row's receiver, not from the user argument.
        intent.putExtra("INTENT_REPORT_USERID", chatListItem.getReceiverInfo().getUserId());
        fragment.startActivity(intent);

        break;
      case Exit:
        title = fragment.getString(R.string.chat_room_exit_room_title);
        content = fragment.getString(R.string.chat_room_exit_room_info);
        basicDialog = BasicDialogFactory.createTitledOkCancelDialog(
            fragment.getActivity(), title, content);
        // Only the right button is wired, so the room is cleared only through that button and the
        // dialog itself just asks.
        basicDialog.setRightListener(new ExitConfirmListener(this, chatListItem));
        basicDialog.show();
        break;
    }
  }
}
