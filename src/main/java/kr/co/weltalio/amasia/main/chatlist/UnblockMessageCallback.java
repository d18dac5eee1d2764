/*
 * Reacts to a chat session message after an unblock by posting UnblockedToastRunnable to the
 * fragment's UI thread, where its toast, block removal and list refresh run; the message itself is
 * not read.
 */
package kr.co.weltalio.amasia.main.chatlist;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class UnblockMessageCallback implements ChatSession.ChatMessageListener {
  final ChatListFragment fragment;
  final UserModel user;

  UnblockMessageCallback(ChatListFragment fragment, UserModel user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onMessage(MessageModel model) {
    fragment.getActivity().runOnUiThread(new UnblockedToastRunnable(this));
  }
}
