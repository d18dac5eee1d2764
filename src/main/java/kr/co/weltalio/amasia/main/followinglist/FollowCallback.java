/*
 * Handles the reply to a follow request sent from PublisherListFragment. When the body reports
 * success, the returned following record goes into FollowingManager and a short toast names the
 * followed user. An unsuccessful body or a failed call does nothing.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class FollowCallback extends AMCallback<AMResponse<FollowingModel>> {

    final PublisherListFragment fragment;
    final UserModel model;
    FollowCallback(PublisherListFragment fragment, AMFragment amFragment, UserModel model) {
        super(amFragment);
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<FollowingModel>> response) {
        if (response.body().success) {
            FollowingManager.getInstance().addFollowing(response.body().data);
            // following_start is used as a format pattern, with the followed user's nickname as
            // its only argument.
            Toast.makeText(fragment.getActivity(),
                    String.format(fragment.getString(R.string.following_start), model.getNickname()),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
