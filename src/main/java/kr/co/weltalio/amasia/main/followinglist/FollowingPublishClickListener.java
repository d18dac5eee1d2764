/*
 * Click handler bound to one user at construction that opens PublishActivity with that user's id
 * under the "PUB_USER" extra.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.model.UserModel;

class FollowingPublishClickListener implements View.OnClickListener {
  final FollowingListFragment fragment;
  /**
   * Fixed when the listener is made, unlike the profile listeners, which look the user up from the
   * clicked row.
   */
  final UserModel model;

  FollowingPublishClickListener(FollowingListFragment fragment, UserModel model) {
    this.fragment = fragment;
    this.model = model;
  }
  @Override
  public void onClick(View view) {
    Intent pubIntent = new Intent(fragment.getActivity(), PublishActivity.class);
    pubIntent.putExtra("PUB_USER", model.getUserId());
    fragment.startActivity(pubIntent);
  }
}
