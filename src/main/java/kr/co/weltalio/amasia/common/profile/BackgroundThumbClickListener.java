/*
 * Forwards a debounced tap on the profile screen's background thumbnail to
 * ProfileActivity.onCLickBGThumb; the binding is held only as a field.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackgroundThumbClickListener extends DebouncingOnClickListener {
  final ProfileActivity_ViewBinding binding;
  
  final ProfileActivity activity;
  
  BackgroundThumbClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View p0) {
    activity.onCLickBGThumb();
  }
}
