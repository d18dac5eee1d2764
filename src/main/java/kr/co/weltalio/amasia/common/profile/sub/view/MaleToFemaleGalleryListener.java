/*
 * Routes clicks on the male-to-female profile's gallery view to
 * ProfileMaleToFemale.onClickGallery; the debouncing base class filters rapid repeat taps before
 * doClick runs.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleToFemaleGalleryListener extends DebouncingOnClickListener {
  final ProfileMaleToFemale_ViewBinding binding;

  final ProfileMaleToFemale target;

  MaleToFemaleGalleryListener(ProfileMaleToFemale_ViewBinding binding,
      ProfileMaleToFemale target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickGallery();
  }
}
