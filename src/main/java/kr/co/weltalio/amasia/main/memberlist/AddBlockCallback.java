/*
 * Receives the reply to an add-block request started by BlockClickListener. It stores the returned
 * BlockModel in the BlockManager singleton, then opens a chat room in that listener's fragment
 * with that listener's user.
 */
package kr.co.weltalio.amasia.main.memberlist;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class AddBlockCallback extends AMCallback<AMResponse<BlockModel>> {

    final BlockClickListener owner;

    AddBlockCallback(BlockClickListener owner, AMFragment holder) {
        super(holder);
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<AMResponse<BlockModel>> response) {
        BlockModel model = response.body().data;
        BlockManager.getInstance().addBlock(model);
        owner.fragment.openChatRoom(owner.user);
    }

    /**
     * Empty override: a failed request records no block and opens no chat room.
     */
    @Override
    public void onFailure(Throwable t) {
    }

}
