/*
 * Handles the reply to a follow request from the fans screen: a successful body adds the returned
 * FollowingModel to the shared FollowingManager and shows a short toast naming the followed user.
 */
package kr.co.weltalio.amasia.common.publish;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class FollowResponseCallback extends AMCallback<AMResponse<FollowingModel>> {
  final MyFansActivity activity;
  final UserModel user;

  /**
   * The activity goes to the AMCallback base and is also kept here as the context for the toast.
   */
  FollowResponseCallback(MyFansActivity myFansActivity, AMActivity aMActivity, UserModel userModel) {
    super(aMActivity);
    this.activity = myFansActivity;
    this.user = userModel;
  }

  @Override
  public void onFailure(Throwable th) {
  }

  @Override
  public void onResponse(Response<AMResponse<FollowingModel>> response) {
    // An unsuccessful body leaves FollowingManager unchanged and shows no message.
    if (response.body().success) {
      FollowingManager.getInstance().addFollowing(response.body().data);
      // The nickname fills the format argument.
      Toast.makeText(this.activity, String.format(this.activity.getString(R.string.following_start), this.user.getNickname()), Toast.LENGTH_SHORT).show();
    }
  }
}
