/*
 * Handles the reply to OtherProfilePresenter's follow request. When the body reports success, it
 * stores the returned following entry in FollowingManager, redraws the heart button from that
 * updated state and shows a short toast with the profile user's nickname. An unsuccessful body
 * leaves the follow state unchanged.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class OtherFollowCallback extends AMCallback<AMResponse<FollowingModel>> {
    final OtherProfilePresenter presenter;

    OtherFollowCallback(OtherProfilePresenter presenter, AMActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Response<AMResponse<FollowingModel>> response) {
        if (response.body().success) {
            // The entry must be stored before updateHeartButton runs, because that method picks
            // the heart image from FollowingManager.
            FollowingManager.getInstance().addFollowing(response.body().data);
            presenter.updateHeartButton();
            Toast.makeText(presenter.activity, String.format(presenter.activity.getString(R.string.following_start), presenter.activity.getProfileUser().getNickname()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
