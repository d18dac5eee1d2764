/*
 * Forwards a click on the female-to-male profile's start-chat view to
 * ProfileFemaleToMale.onClickStartChat; the debouncing base class drops rapid repeat clicks before
 * doClick runs.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleToMaleStartChatListener extends DebouncingOnClickListener {
  final ProfileFemaleToMale_ViewBinding binding;

  final ProfileFemaleToMale target;

  FemaleToMaleStartChatListener(ProfileFemaleToMale_ViewBinding binding,
      ProfileFemaleToMale target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickStartChat();
  }
}
