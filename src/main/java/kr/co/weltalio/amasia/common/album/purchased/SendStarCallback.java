/*
 * Runs when ChatSession reports the star message. It deducts the sent amount from the session
 * user's star balance and posts the confirmation to the UI thread.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import app.session.UserSession;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.ChatSession;

class SendStarCallback implements ChatSession.ChatMessageListener {
  final SendStarDialogListener outer;
  final int amount;

  SendStarCallback(SendStarDialogListener outer, int amount) {
    this.outer = outer;
    this.amount = amount;
  }

  @Override public void onMessage(MessageModel messageModel) {
    // Example: an amount of 5 calls addStar(-5), which lowers the local balance by five.
    UserSession.getInstance().user.addStar(-amount);
    // runOnUiThread makes the toast and the loading-dialog dismissal run on the main thread,
    // whatever thread delivers onMessage.
    outer.activity.runOnUiThread(new SendStarToastRunnable(this));
  }
}
