/*
 * Carries out the choice made in the long-press member menu for one user: it opens a chat room,
 * the user's open album or the report screen, or delegates unfollow and block handling to
 * FollowingListFragment.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;

import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;

class FollowingMenuActionListener implements MemberLongClickMenuDialog.OnMenuActionListener {
  final FollowingListFragment fragment;

  FollowingMenuActionListener(FollowingListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMenuAction(MemberLongClickMenuDialog.MenuAction action, UserModel user) {
    Intent intent;
    // Any action without a case here does nothing.
    switch (action) {
      case Chat:
        // Chat opens by user id alone through the ChatRoomActivity helper rather than through an
        // intent built here.
        ChatRoomActivity.startChatRoom(fragment.getActivity(), user.getUserId());
        break;

      case Album:
        intent = new Intent(fragment.getActivity(), OpenAlbumActivity.class);
        // Unlike the chat and report cases, which pass only the user id, Album passes the whole
        // UserModel as the extra.
        intent.putExtra("INTENT_OPENALBUM_USER", user);
        fragment.startActivity(intent);
        break;

      case UnFollow:
        fragment.unfollowUser(user);
        break;

      case Block:
        // Block acts as a toggle: an already blocked user is unblocked at once, and any other user
        // goes to showBlockConfirm.
        if (BlockManager.getInstance().isBlocked(user.getUserId())) {
          fragment.unblockUser(user);
        } else {
          fragment.showBlockConfirm(user);
        }
        break;

      case Report:
        // The report screen gets only the user id, under its own extra key.
        intent = new Intent(fragment.getContext(), ReportActivity.class);
        intent.putExtra("INTENT_REPORT_USERID", user.getUserId());
        fragment.startActivity(intent);
        break;
    }
  }
}
