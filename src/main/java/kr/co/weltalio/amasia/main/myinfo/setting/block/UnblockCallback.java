/*
 * Waits for the chat session's reply after an unblock. It keeps the activity and the user so
 * UnblockRunnable can finish the work on the UI thread.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class UnblockCallback implements ChatSession.ChatMessageListener {
    final BlockListActivity activity;
    final UserModel model;

    UnblockCallback(BlockListActivity activity, UserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onMessage(MessageModel message) {
        // The message content is ignored; any reply counts as completion.
        activity.runOnUiThread(new UnblockRunnable(this));
    }
}
