/*
 * Handles a tap that blocks another user from the fans screen: onClick sends addBlock with the
 * token, both user ids and the gender, and hands the reply to a BlockResponseCallback that holds
 * this listener so it can reach the activity and the user.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;

/**
 * Sends the addBlock request when clicked, using the token, ids and gender captured at
 * construction.
 */
class BlockClickListener implements View.OnClickListener {
  final MyFansActivity activity;
  final String token;
  final String userId;
  final String targetUserId;
  final String gender;
  /**
   * Not used by the request itself; the response callback reads it to open the chat-and-alert step
   * for this user.
   */
  final UserModel user;

  BlockClickListener(MyFansActivity myFansActivity, String token, String userId, String targetUserId, String gender, UserModel userModel) {
    this.activity = myFansActivity;
    this.token = token;
    this.userId = userId;
    this.targetUserId = targetUserId;
    this.gender = gender;
    this.user = userModel;
  }

  @Override
  public void onClick(View view) {
    RetrofitService.getApiWithActivity(this.activity).addBlock(this.token, this.userId, this.targetUserId, this.gender).enqueue(new BlockResponseCallback(this, this.activity));
  }
}
