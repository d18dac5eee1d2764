/*
 * Carries out the action picked in the long-press menu for one user. Follow, unfollow and block
 * call back into MemberListFragment, while chat, album and report open other activities and pass
 * the user's id or model as an extra.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Intent;

import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.model.UserModel;

class MemberLongClickMenuActionListener implements MemberLongClickMenuDialog.OnMenuActionListener {

    final MemberListFragment fragment;

    MemberLongClickMenuActionListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuAction(MemberLongClickMenuDialog.MenuAction action, UserModel user) {
        // MenuAction values with no case here do nothing.
        switch (action) {
            case Follow:
                this.fragment.followUser(user);
                break;
            case UnFollow:
                this.fragment.unfollowUser(user);
                break;
            case Chat:
                // Chat needs only the user id, which is handed to ChatRoomActivity.startChatRoom.
                ChatRoomActivity.startChatRoom(this.fragment.getActivity(), user.getUserId());
                break;
            case Album:
                Intent intent1 = new Intent(this.fragment.getActivity(), OpenAlbumActivity.class);
                // The whole UserModel is sent under the INTENT_OPENALBUM_USER key, so it has to be
                // a type an Intent extra can carry.
                intent1.putExtra("INTENT_OPENALBUM_USER", user);
                this.fragment.startActivity(intent1);
                break;
            case Report:
                Intent intent2 = new Intent(this.fragment.getContext(), ReportActivity.class);
                intent2.putExtra("INTENT_REPORT_USERID", user.getUserId());
                // The report screen is started for a result, so its outcome comes back to the
                // fragment's onActivityResult under request code 1018.
                this.fragment.startActivityForResult(intent2, 1018);
                break;
            case Block:
                this.fragment.showBlockDialog(user);
                break;
        }
    }
}
