/*
 * Chat-session message listener tied to one user from the following list; any incoming message,
 * whatever its content, schedules BlockedToastRunnable.
 */
package kr.co.weltalio.amasia.main.followinglist;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class BlockCheckCallback implements ChatSession.ChatMessageListener {
  final FollowingListFragment fragment;
  final UserModel model;

  BlockCheckCallback(FollowingListFragment fragment, UserModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public void onMessage(MessageModel message) {
    // Toasts and progress UI belong on the main thread, hence runOnUiThread; getActivity() must
    // still return the activity when a message arrives.
    fragment.getActivity().runOnUiThread(new BlockedToastRunnable(this));
  }
}
