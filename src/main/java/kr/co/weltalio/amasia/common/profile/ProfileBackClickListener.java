/*
 * Debounced click handler that sends a back-button tap on the profile screen to the activity's
 * onClickBackBtn.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileBackClickListener extends DebouncingOnClickListener {
  final ProfileActivity_ViewBinding binding;
  final ProfileActivity activity;

  ProfileBackClickListener(
      ProfileActivity_ViewBinding binding,
      ProfileActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBackBtn();
  }
}
