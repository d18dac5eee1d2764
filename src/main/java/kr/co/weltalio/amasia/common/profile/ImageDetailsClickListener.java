/*
 * Debounced click handler for the image details screen that passes the clicked view to the
 * activity's clicked method, which chooses the action from the view it receives.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageDetailsClickListener extends DebouncingOnClickListener {
  final ProfileBackgroundImageDetailsActivity_ViewBinding binding;
  final ProfileBackgroundImageDetailsActivity activity;

  ImageDetailsClickListener(
      ProfileBackgroundImageDetailsActivity_ViewBinding binding,
      ProfileBackgroundImageDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clicked(view);
  }
}
