/*
 * Routes a click on the pin view of the own female profile to ProfileMyFemale.onClickPin, with
 * rapid repeat taps filtered by the debouncing base class first.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFemalePinListener extends DebouncingOnClickListener {
  final ProfileMyFemale_ViewBinding binding;

  final ProfileMyFemale target;

  MyFemalePinListener(ProfileMyFemale_ViewBinding binding, ProfileMyFemale target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickPin();
  }
}
