/*
 * Sends a request to block one user and hands the reply to BlockResponseCallback, which records
 * the block and opens the chat room. Every request argument is captured at construction, so a
 * click always sends the values fixed when the listener was made.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.view.View;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;

import retrofit2.Call;

class BlockClickListener implements View.OnClickListener {
  final ChatListFragment fragment;
  final String token, userId, blockedUserId, gender;
  final UserModel user;

  BlockClickListener(ChatListFragment fragment, String token, String userId, String blockedUserId, String gender,
                     UserModel user) {
    this.fragment = fragment;
    this.token = token;
    this.userId = userId;
    this.blockedUserId = blockedUserId;
    this.gender = gender;
    this.user = user;
  }

  @Override
  public void onClick(View v) {
    Call<AMResponse<BlockModel>> call = RetrofitService.getApiWithHolder(fragment)
        .addBlock(token, userId, blockedUserId, gender);
    // enqueue runs the request asynchronously; all follow-up work happens in the callback, not
    // here.
    call.enqueue(new BlockResponseCallback(this, fragment));
  }
}
