/*
 * Handles the server's reply to a block request sent by BlockClickListener. A reply carrying a
 * BlockModel is recorded in BlockManager, and the recommend activity is then asked to drop the
 * blocked user, read from the listener this callback was built with. Failures are ignored.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class BlockCallback extends AMCallback<AMResponse<BlockModel>> {

    final BlockClickListener outer;

    BlockCallback(BlockClickListener blockClickListener, AMActivity activity) {
        super(activity);
        this.outer = blockClickListener;
    }

    @Override
    public void onResponse(Response<AMResponse<BlockModel>> response) {
        BlockModel block = response.body().data;
        // A reply without data leaves both the stored block list and the screen unchanged.
        if (block == null) {
            return;
        }
        BlockManager.getInstance().addBlock(block);
        outer.activity.removeUser(outer.user);
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
