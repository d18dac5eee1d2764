/*
 * Routes a click on the first-message view of the own female profile to
 * ProfileMyFemale.onClickFirstMsg, with rapid repeat taps filtered by the debouncing base class.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFemaleFirstMsgListener extends DebouncingOnClickListener {
  final ProfileMyFemale_ViewBinding binding;

  final ProfileMyFemale target;

  MyFemaleFirstMsgListener(ProfileMyFemale_ViewBinding binding, ProfileMyFemale target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickFirstMsg();
  }
}
