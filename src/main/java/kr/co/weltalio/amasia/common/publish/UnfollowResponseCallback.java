/*
 * Handles the reply to an unfollow from the fans screen: a successful body removes the user from
 * the shared FollowingManager and shows a short toast naming them; otherwise nothing changes.
 */
package kr.co.weltalio.amasia.common.publish;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;
import retrofit2.Response;

class UnfollowResponseCallback extends AMCallback<AMResponse<JsonElement>> {
  final MyFansActivity activity;
  final UserModel user;

  UnfollowResponseCallback(MyFansActivity myFansActivity, AMActivity aMActivity, UserModel userModel) {
    super(aMActivity);
    this.activity = myFansActivity;
    this.user = userModel;
  }

  @Override
  public void onFailure(Throwable th) {
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    if (response.body().success) {
      // Removal uses the UserModel captured at construction; the reply is read only for its
      // success flag.
      FollowingManager.getInstance().removeFollowing(this.user);
      Toast.makeText(this.activity, String.format(this.activity.getString(R.string.following_end), this.user.getNickname()), Toast.LENGTH_SHORT).show();
    }
  }
}
