/*
 * Finishes a block started by BlockClickListener: a reply adds the returned BlockModel to the
 * shared BlockManager, then asks the fans activity to run startChatAndAlert for the same user.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class BlockResponseCallback extends AMCallback<AMResponse<BlockModel>> {
  final BlockClickListener clickListener;

  BlockResponseCallback(BlockClickListener blockClickListener, AMActivity aMActivity) {
    super(aMActivity);
    this.clickListener = blockClickListener;
  }

  @Override
  public void onFailure(Throwable th) {
  }

  @Override
  public void onResponse(Response<AMResponse<BlockModel>> response) {
    BlockManager.getInstance().addBlock(response.body().data);
    // Runs only after BlockManager already holds the new block.
    this.clickListener.activity.startChatAndAlert(this.clickListener.user);
  }
}
