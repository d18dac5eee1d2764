/*
 * Dispatches a choice from the member long-press menu for one user: follow, unfollow and block go
 * back to MyFansActivity, while chat, album and report open other screens, passing either the user
 * id or the whole user model.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;

import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;

class MyFansMenuActionListener implements MemberLongClickMenuDialog.OnMenuActionListener {
  final MyFansActivity activity;

  MyFansMenuActionListener(MyFansActivity myFansActivity) {
    this.activity = myFansActivity;
  }

  @Override
  public void onMenuAction(MemberLongClickMenuDialog.MenuAction menuAction, UserModel userModel) {
    // Each case returns at once, so exactly one action runs per choice; any action not listed
    // reaches default and does nothing.
    switch (menuAction) {
      case Follow:
        this.activity.follow(userModel);
        return;
      case UnFollow:
        this.activity.unfollow(userModel);
        return;
      case Chat:
        ChatRoomActivity.startChatRoom(this.activity, userModel.getUserId());
        return;
      case Album:
        Intent intent = new Intent(this.activity, OpenAlbumActivity.class);
        // The album screen gets the whole UserModel under this key, while the report screen below
        // gets only the id string.
        intent.putExtra("INTENT_OPENALBUM_USER", userModel);
        this.activity.startActivity(intent);
        return;
      case Report:
        // Reuses the intent variable declared in the Album case, since all cases of a switch share
        // one scope.
        intent = new Intent(this.activity, ReportActivity.class);
        intent.putExtra("INTENT_REPORT_USERID", userModel.getUserId());
        this.activity.startActivity(intent);
        return;
      case Block:
        // Toggles: an already blocked user gets unblocked, otherwise the block dialog is shown
        if (BlockManager.getInstance().isBlocked(userModel.getUserId())) {
          this.activity.unblock(userModel);
          return;
        } else {
          this.activity.showBlockDialog(userModel);
          return;
        }
      default:
        return;
    }
  }
}
