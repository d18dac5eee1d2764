/*
 * Reacts to a chat-session message answering a block request by posting a BlockedToastRunnable to
 * the activity's UI thread, handing it the activity and the blocked user kept here.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class BlockRequestCallback implements ChatSession.ChatMessageListener{

    final MemberRecommendActivity activity;
    final UserModel model;

    BlockRequestCallback(MemberRecommendActivity activity, UserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onMessage(MessageModel message) {
        activity.runOnUiThread(new BlockedToastRunnable(this));
    }
}
