/*
 * Opens PublishActivity for the captured user when tapped, passing that user's id under the
 * PUB_USER extra. The user is fixed at construction, so each listener always targets the same
 * user.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.model.UserModel;

class PublishClickListener implements View.OnClickListener {
  final ChatListFragment fragment;
  final UserModel model;

  PublishClickListener(ChatListFragment fragment, UserModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), PublishActivity.class);
    intent.putExtra("PUB_USER", model.getUserId());
    fragment.startActivity(intent);
  }
}
