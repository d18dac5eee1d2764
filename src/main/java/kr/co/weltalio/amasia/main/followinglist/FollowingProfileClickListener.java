/*
 * Row click handler that finds the clicked user through the view's layout position and opens
 * ProfileActivity for that user's id.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.UserModel;

class FollowingProfileClickListener implements View.OnClickListener {
  final FollowingListFragment fragment;

  FollowingProfileClickListener(FollowingListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

    // The layout position is used as the adapter index, so it relies on the two agreeing at click
    // time.
    int position = fragment.recyclerView.getChildLayoutPosition(view);
    UserModel userModel = fragment.adapter.getItem(position).getUser();

    Intent i = new Intent(fragment.getContext(), ProfileActivity.class);
    // Only the user id is passed, under the key ProfileActivity reads.
    i.putExtra("INTENT_PROFILE_ACTIVITY", userModel.getUserId());

    fragment.startActivity(i);
  }
}
