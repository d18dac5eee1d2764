/*
 * Handles the reply to OtherProfilePresenter's unfollow request. When the body reports success, it
 * removes the user it was built with from FollowingManager, redraws the heart from that updated
 * state and shows a short toast naming the profile user. An unsuccessful body leaves the follow
 * state unchanged.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;
import retrofit2.Response;

class OtherUnfollowCallback extends AMCallback<AMResponse<JsonElement>> {
    final OtherProfilePresenter presenter;
    /**
     * The user is captured when the request is made, so the removal applies to the user the
     * unfollow was requested for, not to whatever the activity shows when the reply arrives.
     */
    final UserModel userModel;

    OtherUnfollowCallback(OtherProfilePresenter presenter, AMActivity activity, UserModel userModel) {
        super(activity);
        this.presenter = presenter;
        this.userModel = userModel;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (response.body().success) {
            FollowingManager.getInstance().removeFollowing(userModel);
            presenter.updateHeartButton();
            Toast.makeText(presenter.activity, String.format(presenter.activity.getString(R.string.following_end), presenter.activity.getProfileUser().getNickname()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
