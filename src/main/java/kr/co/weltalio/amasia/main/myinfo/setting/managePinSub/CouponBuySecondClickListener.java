/*
 * Debounced handler for one of four CouponBuyActivity buttons. It hands the clicked view to
 * OnClickeBtn, the single method all four of these handlers forward to.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponBuySecondClickListener extends DebouncingOnClickListener {
  final CouponBuyActivity_ViewBinding binding;
  final CouponBuyActivity activity;

  CouponBuySecondClickListener(CouponBuyActivity_ViewBinding binding,
      CouponBuyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.OnClickeBtn(face);
  }
}
