/*
 * Debounced click handler that switches FollowingListFragment to the publishers view;
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishersButtonListener extends DebouncingOnClickListener {
  final FollowingListFragment_ViewBinding binding;
  final FollowingListFragment fragment;

  PublishersButtonListener(FollowingListFragment_ViewBinding binding, FollowingListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.changeToPublishers();
  }
}
