/*
 * Routes a click on the purchase-star view of the own male profile to
 * ProfileMyMale.onClickPurchaseStar, with rapid repeat taps filtered by the debouncing base class.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMalePurchaseStarListener extends DebouncingOnClickListener {
  final ProfileMyMale_ViewBinding binding;

  final ProfileMyMale target;

  MyMalePurchaseStarListener(ProfileMyMale_ViewBinding binding, ProfileMyMale target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickPurchaseStar();
  }
}
