/*
 * Debounced click handler for the background change screen that forwards a tap to the activity's
 * addVideo. The Butter Knife base class calls doClick and drops rapid repeat taps.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVideoClickListener extends DebouncingOnClickListener {
  final ProfileBackgroundImageChangeActivity_ViewBinding binding;

  final ProfileBackgroundImageChangeActivity activity;

  AddVideoClickListener(ProfileBackgroundImageChangeActivity_ViewBinding binding,
      ProfileBackgroundImageChangeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.addVideo();
  }
}
