/*
 * Handles the server's answer to a block removal. A response goes on to the chat step in
 * verifyChatPin with the blocked user, while a failure only closes the loading dialog.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class RemoveBlockCallback extends AMCallback<AMResponse<JsonElement>> {
    final BlockListActivity activity;
    final BlockModel model;

    RemoveBlockCallback(BlockListActivity activity, BlockModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onFailure(Throwable error) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // The response body is not read; reaching onResponse alone moves the unblock forward.
        activity.verifyChatPin(model.getUser());
    }
}
