/*
 * Handles the result of a follow request made from the chat room. On a successful body it records
 * the returned following entry, refreshes the heart button and shows a toast naming the receiver.
 * An unsuccessful body or a failed request changes nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class FollowCallback extends AMCallback<AMResponse<FollowingModel>> {
    final ChatRoomActivity activity;

    FollowCallback(ChatRoomActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<FollowingModel>> response) {
        if (response.body().success) {
            FollowingManager.getInstance().addFollowing(response.body().data);
            activity.updateHeartButton();
            // following_start is a format pattern, and the receiver's nickname fills its
            // placeholder.
            Toast.makeText(activity, String.format(activity.getString(R.string.following_start), activity.getReceiverUser().getNickname()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
