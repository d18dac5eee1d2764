/*
 * Handles the server's reply to a follow request. When the body's success flag is set, the
 * returned FollowingModel is added to the shared FollowingManager and a toast is shown. The toast
 * is built from the following_start pattern and the followed user's nickname. The AMActivity is
 * passed to the AMCallback base class, and this activity is kept for strings and the toast.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 *
 * 팔로잉 요청에 대한 응답 콜백
 */
class FollowRequestCallback extends AMCallback<AMResponse<FollowingModel>> {

    final MemberRecommendActivity activity;
    final UserModel model;

    FollowRequestCallback(MemberRecommendActivity activity, AMActivity amActivity, UserModel model) {
        super(amActivity);
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<FollowingModel>> response) {
        if (response.body().success) {
            // The server-returned following record goes into the singleton before the toast is
            // built.
            FollowingManager.getInstance().addFollowing(response.body().data);

            String format = activity.getString(R.string.following_start);
            String protocolMessage = String.format(format, model.getNickname());
            Toast.makeText(activity, protocolMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
