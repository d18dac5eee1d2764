package kr.co.weltalio.amasia.main.chatlist;

import android.view.View;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;

import retrofit2.Call;

/**
 * Sends addBlock with the four given strings, in constructor order, when clicked.
 */
class BlockClickListener implements View.OnClickListener {
  final ChatListFragment fragment;
  final String blockParam1, blockParam2, blockParam3, blockParam4;
  final UserModel user;

  BlockClickListener(ChatListFragment fragment, String p1, String p2, String p3, String p4,
                     UserModel user) {
    this.fragment = fragment;
    this.blockParam1 = p1;
    this.blockParam2 = p2;
    this.blockParam3 = p3;
    this.blockParam4 = p4;
    this.user = user;
  }

  @Override
  public void onClick(View v) {
    Call<AMResponse<BlockModel>> call = RetrofitService.getApiWithHolder(fragment)
        .addBlock(blockParam1, blockParam2, blockParam3, blockParam4);
    // Passes this listener to the callback, which reads fragment and user from it.
    call.enqueue(new BlockResponseCallback(this, fragment));
  }
}
