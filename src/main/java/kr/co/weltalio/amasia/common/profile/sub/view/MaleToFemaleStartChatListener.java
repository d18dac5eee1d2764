/*
 * Forwards a click on the male-to-female profile's start-chat view to
 * ProfileMaleToFemale.onClickStartChat; the debouncing base class drops rapid repeat clicks before
 * doClick runs.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleToFemaleStartChatListener extends DebouncingOnClickListener {
  final ProfileMaleToFemale_ViewBinding binding;

  final ProfileMaleToFemale target;

  MaleToFemaleStartChatListener(ProfileMaleToFemale_ViewBinding binding,
      ProfileMaleToFemale target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickStartChat();
  }
}
