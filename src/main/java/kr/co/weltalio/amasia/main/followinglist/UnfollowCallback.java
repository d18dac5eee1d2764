/*
 * Handles the reply to an unfollow request sent from PublisherListFragment for one user. When the
 * body reports success, that user is removed from FollowingManager and a toast built from
 * following_end and the nickname confirms it. A failed call or an unsuccessful body changes
 * nothing.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import com.google.gson.JsonElement;

import retrofit2.Response;

class UnfollowCallback extends AMCallback<AMResponse<JsonElement>> {
    final PublisherListFragment fragment;
    final UserModel model;
    UnfollowCallback(PublisherListFragment fragment, AMFragment amFragment, UserModel model) {
        super(amFragment);
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (response.body().success) {
            FollowingManager.getInstance().removeFollowing(model);
            Toast.makeText(fragment.getActivity(),
                    String.format(fragment.getString(R.string.following_end), model.getNickname()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
