/*
 * Finishes a star send once the chat session reports the message. It deducts the amount from the
 * session user's stars, then posts a toast to the UI thread.
 */
package kr.co.weltalio.amasia.common.publish;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.ChatSession;

class StarSentCallback implements ChatSession.ChatMessageListener {

    final PublishPostSendStarListener owner;
    final int amount;

    StarSentCallback(PublishPostSendStarListener owner, int amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void onMessage(MessageModel message) {
        // addStar receives the negated amount, so sending 5 stars adds -5.
        UserSession.getInstance().user.addStar(-amount);
        owner.activity.runOnUiThread(new StarSentToastRunnable(this));
    }
}
