package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;

/**
 * Sends the addBlock request when clicked, using the token, ids and reason captured at
 * construction.
 */
class BlockClickListener implements View.OnClickListener {
  final MyFansActivity activity;
  final String token;
  final String userId;
  final String targetUserId;
  final String reason;
  final UserModel user;

  BlockClickListener(MyFansActivity myFansActivity, String str, String str2, String str3, String str4, UserModel userModel) {
    this.activity = myFansActivity;
    this.token = str;
    this.userId = str2;
    this.targetUserId = str3;
    this.reason = str4;
    this.user = userModel;
  }

  @Override
  public void onClick(View view) {
    // The callback reads the user model from this listener after the response arrives.
    RetrofitService.getApiWithActivity(this.activity).addBlock(this.token, this.userId, this.targetUserId, this.reason).enqueue(new BlockResponseCallback(this, this.activity));
  }
}
