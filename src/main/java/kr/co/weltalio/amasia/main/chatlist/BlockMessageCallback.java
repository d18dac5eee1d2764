/*
 * Reacts to a chat session message after a block by posting BlockedToastRunnable to the fragment's
 * UI thread, where its toast and list update must run; the received message itself is not read.
 */
package kr.co.weltalio.amasia.main.chatlist;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class BlockMessageCallback implements ChatSession.ChatMessageListener {
  final ChatListFragment fragment;
  final UserModel user;

  BlockMessageCallback(ChatListFragment fragment, UserModel user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onMessage(MessageModel model) {
    fragment.getActivity().runOnUiThread(new BlockedToastRunnable(this));
  }
}
