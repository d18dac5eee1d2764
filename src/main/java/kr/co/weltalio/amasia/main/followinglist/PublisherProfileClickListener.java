/*
 * Opens ProfileActivity for the publisher on the clicked row, mapping the row view to an adapter
 * item through its layout position.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.UserModel;

class PublisherProfileClickListener implements View.OnClickListener {
  final PublisherListFragment fragment;

  PublisherProfileClickListener(PublisherListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The layout position is used directly as the adapter index for getItem.
    int position = fragment.recyclerView.getChildLayoutPosition(view);
    UserModel userModel = fragment.adapter.getItem(position).getUser();

    Intent i = new Intent(fragment.getContext(), ProfileActivity.class);
    // Uses the same INTENT_PROFILE_ACTIVITY key as the following-list listener, so ProfileActivity
    // gets a user id either way.
    i.putExtra("INTENT_PROFILE_ACTIVITY", userModel.getUserId());

    fragment.startActivity(i);
  }
}
