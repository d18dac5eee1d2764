/*
 * Chat listener that ignores the incoming message's content and, on each call, posts a
 * BlockResultRunnable to the fragment's activity UI thread, carrying the fragment and user it was
 * built with.
 */
package kr.co.weltalio.amasia.main.followinglist;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class BlockCallback2 implements ChatSession.ChatMessageListener {
  final PublisherListFragment fragment;
  final UserModel user;

  BlockCallback2(PublisherListFragment fragment, UserModel user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onMessage(MessageModel message) {
    fragment.getActivity().runOnUiThread(new BlockResultRunnable(this));
  }
}
