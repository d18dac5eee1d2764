package kr.co.weltalio.amasia.main.myinfo.setting.block;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import net.tls.EmptyResponse;

import retrofit2.Response;

/**
 * Runs after the server call that removes the block.
 */
class RemoveBlockCallback extends AMCallback<AMResponse<EmptyResponse>> {
    final BlockListActivity activity;
    final BlockModel model;

    RemoveBlockCallback(BlockListActivity activity, BlockModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onFailure(Throwable error) {
        // On failure the block stays in the local list.
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<EmptyResponse>> response) {
        // Any response leads on to the chat message step. The response body is not read.
        activity.verifyChatPin(model.getUser());
    }
}
