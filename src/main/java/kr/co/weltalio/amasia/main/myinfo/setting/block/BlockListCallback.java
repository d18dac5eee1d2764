/*
 * Receives the blocked-user list from the server for BlockManager.loadBlocks, stores it in the
 * manager, and then tells the listener whether loading worked.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class BlockListCallback extends AMCallback<AMResponse<List<BlockModel>>> {
    final BlockManager manager;
    final BlockManager.BlockLoadListener listener;

    BlockListCallback(BlockManager manager, BlockManager.BlockLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable error) {
        // On failure the stored list becomes empty before the listener runs.
        manager.setBlocks(new ArrayList<BlockModel>());
        listener.onFailure();
    }

    @Override
    public void onResponse(Response<AMResponse<List<BlockModel>>> response) {
        // The server's data list replaces the manager's list as it is, including any entries added
        // locally, before onSuccess runs.
        manager.setBlocks(response.body().data);
        listener.onSuccess();
    }
}
