/*
 * Click handler that sends an addBlock request built from the stored token, sender id, target id
 * and message, with a BlockCallback bound to this listener and its fragment.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.view.View;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;

class BlockUserClickListener implements View.OnClickListener {
  final PublisherListFragment fragment;
  final String token;
  final String fromUserId;
  final String toUserId;
  final String message;
  final UserModel user;

  BlockUserClickListener(PublisherListFragment fragment, String token, String fromUserId,
                                String toUserId, String message, UserModel user) {
    this.fragment = fragment;
    this.token = token;
    this.fromUserId = fromUserId;
    this.toUserId = toUserId;
    this.message = message;
    this.user = user;
  }

  @Override
  public void onClick(View view) {
    // Retrofit's enqueue returns at once and runs the call in the background, so the click never
    // waits on the network and the outcome arrives only through BlockCallback.
    RetrofitService.getApiWithHolder(fragment).addBlock(token, fromUserId, toUserId, message).enqueue(new BlockCallback(this, fragment));
  }
}
