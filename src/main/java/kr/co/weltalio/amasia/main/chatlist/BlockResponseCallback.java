/*
 * Handles the server reply to a block request: it records the returned block locally, then enters
 * the chat room with the user through the pinned path. Failures are ignored.
 */
package kr.co.weltalio.amasia.main.chatlist;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class BlockResponseCallback extends AMCallback<AMResponse<BlockModel>> {
  final BlockClickListener parent;

  BlockResponseCallback(BlockClickListener parent, AMFragment fragment) {
    super(fragment);
    this.parent = parent;
  }

  @Override
  public void onResponse(Response<AMResponse<BlockModel>> response) {
    // Recording the block before entering the room means BlockManager already reports the user as
    // blocked when the room opens.
    BlockManager.getInstance().addBlock(response.body().data);

    parent.fragment.enterChatRoomWithPin(parent.user);
  }

  @Override
  public void onFailure(Throwable t) {/*NoOp*/}
}
