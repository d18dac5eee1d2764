/*
 * Chat message listener bound to one user: each incoming message posts a BlockedToastRunnable to
 * the fragment's activity, so the toast and list updates run on the main thread.
 */
package kr.co.weltalio.amasia.main.memberlist;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class MessageResultListener implements ChatSession.ChatMessageListener {

    final MemberListFragment fragment;
    final UserModel user;

    MessageResultListener(MemberListFragment fragment, UserModel user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onMessage(MessageModel message) {
        fragment.getActivity().runOnUiThread(new BlockedToastRunnable(this));
    }
}
