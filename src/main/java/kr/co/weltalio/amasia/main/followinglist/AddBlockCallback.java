/*
 * Receives the result of the add-block request that BlockClickListener enqueues, and on a response
 * updates local block state and then hands control back to the list fragment.
 */
package kr.co.weltalio.amasia.main.followinglist;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class AddBlockCallback extends AMCallback<AMResponse<BlockModel>> {
  final BlockClickListener blockClick;

  AddBlockCallback(BlockClickListener blockClick, AMFragment container) {
    super(container);
    this.blockClick = blockClick;
  }

  @Override
  public void onFailure(Throwable t) {}

  @Override
  public void onResponse(Response<AMResponse<BlockModel>> response) {
    // Recording the block first means BlockManager already holds it when rejoinChat is called.
    BlockManager.getInstance().addBlock(response.body().data);
    blockClick.fragment.rejoinChat(blockClick.user);
  }
}
