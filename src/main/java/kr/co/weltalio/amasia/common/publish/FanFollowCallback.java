/*
 * Finishes a follow request made from the fan list: any reply opens a chat with that user through
 * startChat, while a network failure only closes the loading dialog.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class FanFollowCallback extends AMCallback<AMResponse<JsonElement>> {

    final MyFansActivity activity;
    final UserModel user;

    FanFollowCallback( MyFansActivity activity, UserModel user ) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        activity.startChat(user);
    }

}
