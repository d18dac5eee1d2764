package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import net.tls.EmptyResponse;

import retrofit2.Response;

/**
 * Handles the unfollow request for one user.
 */
class UnfollowCallback extends AMCallback<AMResponse<EmptyResponse>> {
  final FollowingListFragment fragment;
  final UserModel model;

  UnfollowCallback(FollowingListFragment fragment, AMFragment container, UserModel model) {
    super(container);
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public void onFailure(Throwable t) {

  }

  @Override
  public void onResponse(Response<AMResponse<EmptyResponse>> response) {
    // Local state changes only when the server reports success. A false flag or a failed call
    // leaves the list untouched and shows nothing.
    if (response.body().success) {
      FollowingManager.getInstance().removeFollowing(model);
      fragment.updateList();
      // following_end is a format string filled with the user's nickname.
      Toast.makeText(fragment.getActivity(),
          String.format(fragment.getString(R.string.following_end), model.getNickname()),
          Toast.LENGTH_SHORT).show();
    }
  }
}
