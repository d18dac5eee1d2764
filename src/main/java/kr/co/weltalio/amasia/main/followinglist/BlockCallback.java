/*
 * Handles the reply to a block request started from a following-list user. The returned block data
 * is added to BlockManager, then the parent listener's fragment starts a secure chat with that
 * listener's user. A failed call does nothing.
 */
package kr.co.weltalio.amasia.main.followinglist;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class BlockCallback extends AMCallback<AMResponse<BlockModel>> {

    final BlockUserClickListener parent;
    BlockCallback(BlockUserClickListener parent, AMFragment amFragment) {
        super(amFragment);
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<BlockModel>> response) {
        BlockManager.getInstance().addBlock(response.body().data);
        parent.fragment.startSecureChat(parent.user);
    }
}
