/*
 * Handles the reply to the block request made from ReportActivity. It records the returned block
 * entry in BlockManager, then moves the report flow on by calling runUserTask.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class BlockResponseCallback extends AMCallback<AMResponse<BlockModel>> {
  final ReportActivity activity;

  BlockResponseCallback(ReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Response<AMResponse<BlockModel>> response) {
    BlockManager.getInstance().addBlock(response.body().data);
    activity.runUserTask();
  }

  @Override
  public void onFailure(Throwable t) {

  }
}
