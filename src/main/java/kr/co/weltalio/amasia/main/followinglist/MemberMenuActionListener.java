/*
 * Carries out the choice made in a member long-click menu for a user in PublisherListFragment.
 * Follow, unfollow, chat and block are done at once and return. Album and report instead build an
 * Intent carrying the user and leave the switch, so the single startActivity at the end launches
 * it. Block toggles: an already blocked user is unblocked, and any other user gets the block
 * confirm.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;

import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;

class MemberMenuActionListener
        implements MemberLongClickMenuDialog.OnMenuActionListener {

    final PublisherListFragment fragment;
    MemberMenuActionListener(PublisherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuAction(MemberLongClickMenuDialog.MenuAction action, UserModel user) {
        // Only the Album and Report cases assign intent. Every other case returns first, so
        // startActivity never sees it unset.
        Intent intent;
        switch (action) {
            case Follow:
                fragment.followUser(user);
                return;
            case UnFollow:
                fragment.unfollowUser(user);
                return;
            case Chat:
                ChatRoomActivity.startChatRoom(fragment.getActivity(), user.getUserId());
                return;
            case Album:
                intent = new Intent(fragment.getActivity(), OpenAlbumActivity.class);
                // Album passes the whole UserModel as an extra, while Report passes only the id.
                intent.putExtra("INTENT_OPENALBUM_USER", user);
                break;
            case Report:
                intent = new Intent(fragment.getContext(), ReportActivity.class);
                intent.putExtra("INTENT_REPORT_USERID", user.getUserId());
                break;
            case Block:
                if (BlockManager.getInstance().isBlocked(user.getUserId())) {
                    fragment.unblockUser(user);
                } else {
                    fragment.showBlockConfirm(user);
                }
                return;
            default:
                return;
        }
        fragment.startActivity(intent);
    }
}
