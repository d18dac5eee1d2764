/*
 * Routes a click on the gallery view of the own female profile to ProfileMyFemale.onClickGallery,
 * with rapid repeat taps filtered by the debouncing base class.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFemaleGalleryListener extends DebouncingOnClickListener {
  final ProfileMyFemale_ViewBinding binding;

  final ProfileMyFemale target;

  MyFemaleGalleryListener(ProfileMyFemale_ViewBinding binding, ProfileMyFemale target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickGallery();
  }
}
