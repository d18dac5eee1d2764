/*
 * Dispatches the item chosen in a member's long-press menu. Follow, unfollow and block are
 * delegated back to the activity. Chat opens a chat room for the user's id, and album starts
 * OpenAlbumActivity with the whole user as an extra. Report starts ReportActivity for a result.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Intent;

import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.model.UserModel;

/**
 *
 * 맴버 롱클릭에 대한 메뉴 클릭 리스너
 */
class MemberMenuActionListener implements MemberLongClickMenuDialog.OnMenuActionListener {

    private final MemberRecommendActivity activity;

    MemberMenuActionListener(MemberRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuAction(MemberLongClickMenuDialog.MenuAction menu, UserModel user) {
        // A menu action with no matching case does nothing here.
        switch (menu) {
            case Follow:
                activity.follow(user);
                break;
            case UnFollow:
                activity.unfollow(user);
                break;
            case Chat:
                ChatRoomActivity.startChatRoom(activity, user.getUserId());
                break;
            case Album:
                Intent album = new Intent(activity, OpenAlbumActivity.class);
                // The whole UserModel travels in the intent, so it must be a type putExtra
                // accepts, such as Serializable or Parcelable.
                album.putExtra("INTENT_OPENALBUM_USER", user);
                activity.startActivity(album);
                break;
            case Report:
                Intent intent = new Intent(activity, ReportActivity.class);
                intent.putExtra("INTENT_REPORT_USERID", user.getUserId());
                // The activity's result handler has to check request code 1018 to react when the
                // report screen closes.
                activity.startActivityForResult(intent, 1018);
                break;
            case Block:
                activity.showBlockDialog(user);
                break;
        }
    }
}
