/*
 * Runs when ChatSession confirms a star message. It subtracts the sent count from the session
 * user's star balance, then posts the toast, the loading dismissal and the refresh to the UI
 * thread.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.ChatSession;

import app.session.UserSession;

class StarSendCallback implements ChatSession.ChatMessageListener {
    final ProfileSendStarListener listener;
    final int starCount;

    StarSendCallback(ProfileSendStarListener listener, int starCount) {
        this.listener = listener;
        this.starCount = starCount;
    }

    @Override
    public void onMessage(MessageModel result) {
        UserSession.getInstance().user.addStar(-starCount);

        listener.presenter.activity.runOnUiThread(new StarSentRunnable(this));
    }
}
