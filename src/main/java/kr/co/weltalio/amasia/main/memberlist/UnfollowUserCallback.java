/*
 * Handles the server reply to an unfollow request. When the body reports success, it removes the
 * user from the shared FollowingManager and shows a short toast naming that user.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import com.google.gson.JsonElement;

import retrofit2.Response;

class UnfollowUserCallback extends AMCallback<AMResponse<JsonElement>> {

    final MemberListFragment fragment;
    final UserModel model;

    UnfollowUserCallback(MemberListFragment fragment, AMFragment amFragment, UserModel user) {
        super(amFragment);
        this.fragment = fragment;
        this.model = user;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (response.body().success) {
            // The local UserModel is removed because this response carries only a generic
            // JsonElement and no following record.
            FollowingManager.getInstance().removeFollowing(model);
            // The following_end format pattern gets the nickname of the UserModel given at
            // construction.
            Toast.makeText(this.fragment.getActivity(), String.format(this.fragment.getString(R.string.following_end), this.model.getNickname()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
