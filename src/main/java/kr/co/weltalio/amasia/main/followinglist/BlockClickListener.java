/*
 * Click handler that sends an add-block request with four string arguments captured at
 * construction, and routes the reply to AddBlockCallback, which reads the fragment and user fields
 * back from this listener.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.view.View;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;

class BlockClickListener implements View.OnClickListener {
  final FollowingListFragment fragment;
  final String firstArg;
  final String secondArg;
  final String thirdArg;
  final String fourthArg;
  /**
   * Not sent in the request; AddBlockCallback reads it to call rejoinChat.
   */
  final UserModel user;

  BlockClickListener(FollowingListFragment fragment, String firstArg, String secondArg, String thirdArg, String fourthArg, UserModel user) {
    this.fragment = fragment;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
    this.user = user;
  }

  @Override
  public void onClick(View view) {

    // The request is asynchronous, so onClick returns at once and all follow-up work happens in
    // AddBlockCallback.
    RetrofitService.getApiWithHolder(fragment)
        .addBlock(firstArg, secondArg, thirdArg, fourthArg)
        .enqueue(new AddBlockCallback(this, fragment));

  }
}
