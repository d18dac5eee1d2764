/*
 * Handles the server reply to a follow request made from the member list. When the body reports
 * success, it records the returned FollowingModel in the shared FollowingManager and shows a short
 * toast naming the followed user.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class FollowUserCallback extends AMCallback<AMResponse<FollowingModel>> {

    final MemberListFragment fragment;
    final UserModel model;

    FollowUserCallback(MemberListFragment fragment, AMFragment amFragment, UserModel user) {
        super(amFragment);
        this.fragment = fragment;
        this.model = user;
    }

    @Override
    public void onResponse(Response<AMResponse<FollowingModel>> response) {
        if (response.body().success) {
            // The FollowingModel sent back by the server is stored, not the local UserModel, so
            // FollowingManager holds the server's follow record.
            FollowingManager.getInstance().addFollowing(response.body().data);
            // The following_start string is a format pattern, and the nickname of the UserModel
            // passed in at construction fills its placeholder.
            Toast.makeText(this.fragment.getActivity(), String.format(this.fragment.getString(R.string.following_start), model.getNickname()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
