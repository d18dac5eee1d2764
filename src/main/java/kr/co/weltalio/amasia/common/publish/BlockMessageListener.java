/*
 * Reacts to any chat message by posting a BlockedToastRunnable to the activity's UI thread, so the
 * toast and view changes run on the main thread whatever thread delivers the message; the message
 * itself is ignored.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class BlockMessageListener implements ChatSession.ChatMessageListener {
  final MyFansActivity activity;
  final UserModel user;

  BlockMessageListener(MyFansActivity myFansActivity, UserModel userModel) {
    this.activity = myFansActivity;
    this.user = userModel;
  }

  @Override
  public void onMessage(MessageModel messageModel) {
    this.activity.runOnUiThread(new BlockedToastRunnable(this));
  }
}
