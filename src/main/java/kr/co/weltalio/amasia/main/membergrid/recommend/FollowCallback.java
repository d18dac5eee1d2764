/*
 * Handles the server's reply to an unfollow request. When the body reports success, it removes the
 * user from FollowingManager and shows a short toast with the user's nickname. Unsuccessful
 * replies and failures change nothing.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;
import retrofit2.Response;

class FollowCallback extends AMCallback<AMResponse<JsonElement>> {
    final UserModel user;
    final MemberRecommendActivity activity;

    /**
     * The recommend activity supplies the context for the string lookup and the toast; the
     * AMActivity goes only to the AMCallback base.
     */
    FollowCallback(MemberRecommendActivity activity, AMActivity amactivity, UserModel user) {
        super(amactivity);
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if(response.body().success) {
            FollowingManager.getInstance().removeFollowing(user);
            // The nickname fills the placeholder in the following_end string resource.
            Toast.makeText(activity, String.format(activity.getString(R.string.following_end), user.getNickname()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
