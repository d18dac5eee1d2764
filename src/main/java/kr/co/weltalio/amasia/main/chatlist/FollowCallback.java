/*
 * Handles a follow request reply. If the server reports success, it adds the returned following
 * record to FollowingManager and shows a toast with the user's nickname. An unsuccessful body or a
 * network failure changes nothing and shows nothing.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class FollowCallback extends AMCallback<AMResponse<FollowingModel>> {
  final ChatListFragment fragment;
  final UserModel user;

  FollowCallback(ChatListFragment fragment, AMFragment parent, UserModel user) {
    super(parent);
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onResponse(Response<AMResponse<FollowingModel>> response) {
    // A non-success reply returns before any local state changes, so FollowingManager stays in
    // line with the server's answer.
    if (!response.body().success) { return; }

    FollowingModel following = response.body().data;

    FollowingManager followingManager = FollowingManager.getInstance();
    followingManager.addFollowing(following);

    // 팔로윙
    String followedMsg = fragment.getString(R.string.following_start);
    // The string resource is a format pattern and the nickname is its single argument.
    Toast.makeText(fragment.getActivity(), String.format(followedMsg, user.getNickname()),
        Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onFailure(Throwable t) { /*NoOp*/ }
}
