/*
 * Chat message listener for one publisher: any received message, whatever its content, schedules
 * UnblockedToastRunnable on the UI thread.
 */
package kr.co.weltalio.amasia.main.followinglist;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class PublisherUnblockListener implements ChatSession.ChatMessageListener {
  final PublisherListFragment fragment;
  final UserModel model;

  PublisherUnblockListener(PublisherListFragment fragment, UserModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public void onMessage(MessageModel message) {
    // getActivity() must still return the activity when the message arrives.
    fragment.getActivity().runOnUiThread(new UnblockedToastRunnable(this));
  }
}
