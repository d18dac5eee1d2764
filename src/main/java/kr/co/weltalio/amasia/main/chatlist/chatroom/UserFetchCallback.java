/*
 * Stores the fetched receiver profile in GlobalUserPool under the activity's receiverId. If the
 * screen is still alive, it rebinds the user views. If the receiver has withdrawn, it also leaves
 * the channel and hides the input. A failed fetch changes nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.os.Build;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class UserFetchCallback extends AMCallback<AMResponse<UserModel>> {
    final ChatRoomActivity activity;

    UserFetchCallback(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        // The pool is updated before the destroyed check, so the profile stays cached even if the
        // screen has closed.
        GlobalUserPool.getInstance().put(this.activity.receiverId, response.body().data);
        // isDestroyed exists only from API 17. On older versions the views are rebound with no
        // check.
        if (Build.VERSION.SDK_INT >= 17) {
            if (this.activity.isDestroyed()) {
                return;
            }
        }
        this.activity.bindUserViews();
        if (this.activity.getReceiverUser().isWithdraw()) {
            this.activity.messageSender.leaveChannel();
            this.activity.hideInputIfWithdrawn();
        }
    }
}
