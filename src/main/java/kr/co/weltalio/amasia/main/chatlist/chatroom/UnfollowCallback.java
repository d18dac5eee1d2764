/*
 * Handles the result of an unfollow request. On a successful body it removes the user given at
 * construction from the following list, refreshes the heart button and shows a toast. The user
 * comes from the constructor because the response body is untyped JSON with no model to remove.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

class UnfollowCallback extends AMCallback<AMResponse<JsonElement>> {
    final ChatRoomActivity activity;
    final UserModel user;

    UnfollowCallback(ChatRoomActivity activity, AMActivity amActivity, UserModel user) {
        super(amActivity);
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (response.body().success) {
            FollowingManager.getInstance().removeFollowing(user);
            activity.updateHeartButton();
            // The toast names getReceiverUser(), not the stored user field.
            Toast.makeText(activity, String.format(activity.getString(R.string.following_end), activity.getReceiverUser().getNickname()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
