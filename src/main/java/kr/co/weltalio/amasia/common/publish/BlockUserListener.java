/*
 * Reacts to a chat-session reply about unblocking a fan by posting a BlockedUserRunnable to the UI
 * thread, which reads this listener's activity and user fields.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class BlockUserListener implements ChatSession.ChatMessageListener {

    final MyFansActivity activity;
    final UserModel user;

    BlockUserListener( MyFansActivity activity, UserModel user ) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onMessage(MessageModel message) {
        // The message content is not read; receiving any message is enough to post the toast,
        // block removal and reload onto the UI thread.
        activity.runOnUiThread(new BlockedUserRunnable(this));
    }

}
