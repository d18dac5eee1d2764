/*
 * Long-press handler for rows of the following list: it maps the pressed view to its position,
 * looks up that row's user and opens MemberLongClickMenuDialog, whose choices go to the fragment's
 * menuActionListener.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.view.View;

import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.model.UserModel;

class FollowingLongClickListener implements View.OnLongClickListener {
  final FollowingListFragment fragment;

  FollowingLongClickListener(FollowingListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {

    // The layout position is used directly as the adapter index, so it must match the adapter's
    // order for getItem to return the pressed user.
    int position = fragment.recyclerView.getChildLayoutPosition(view);
    UserModel userModel = fragment.adapter.getItem(position).getUser();

    MemberLongClickMenuDialog dialog = new MemberLongClickMenuDialog(fragment.getContext(), userModel, fragment.menuActionListener);
    dialog.show();
    // Returning true consumes the long click, so no plain click is delivered when the finger
    // lifts.
    return true;
  }
}
