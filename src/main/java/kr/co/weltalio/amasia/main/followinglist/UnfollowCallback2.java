/*
 * Handles the server's answer to an unfollow request made from the following list. On success it
 * removes the user from the shared FollowingManager, then refreshes the fragment's list and shows
 * a short toast with the user's nickname. An answer without success changes nothing.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import com.google.gson.JsonElement;

import retrofit2.Response;

class UnfollowCallback2 extends AMCallback<AMResponse<JsonElement>> {
  final FollowingListFragment fragment;
  /**
   * The unfollowed user, used both for the removal and for the nickname in the toast.
   */
  final UserModel model;

  UnfollowCallback2(FollowingListFragment fragment, AMFragment container, UserModel model) {
    super(container);
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public void onFailure(Throwable t) {

  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    if (response.body().success) {
      FollowingManager.getInstance().removeFollowing(model);
      fragment.updateList();
      Toast.makeText(fragment.getActivity(),
          String.format(fragment.getString(R.string.following_end), model.getNickname()),
          Toast.LENGTH_SHORT).show();
    }
  }
}
