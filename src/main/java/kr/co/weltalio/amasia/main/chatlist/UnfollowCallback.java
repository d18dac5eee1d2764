/*
 * Handles an unfollow reply. On success it removes the user from FollowingManager and shows a
 * toast with their nickname; an unsuccessful body or a network failure leaves local state and the
 * screen unchanged.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.widget.Toast;

import com.google.gson.JsonElement;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class UnfollowCallback extends AMCallback<AMResponse<JsonElement>> {
  final ChatListFragment fragment;
  final UserModel user;

  UnfollowCallback(ChatListFragment fragment, AMFragment amf, UserModel user) {
    super(amf);
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    // Returning early on a non-success reply keeps FollowingManager in line with the server's
    // answer.
    if (!response.body().success) { return; }

    FollowingManager.getInstance().removeFollowing(user);

    // 언팔로윙
    String unFollowedMsg = fragment.getString(R.string.following_end);
    // following_end is a format pattern and the nickname is its single argument.
    Toast.makeText(fragment.getActivity(), String.format(unFollowedMsg, user.getNickname())
        , Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onFailure(Throwable t) { /*NoOp*/ }
}
