/*
 * Debounced click handler for the image details screen that hands the clicked view to the
 * activity's clicked method; the activity decides what that view triggers.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageDetailsClickListener2 extends DebouncingOnClickListener {
  final ProfileBackgroundImageDetailsActivity_ViewBinding binding;
  final ProfileBackgroundImageDetailsActivity activity;

  ImageDetailsClickListener2(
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
