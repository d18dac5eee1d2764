/*
 * Debounced handler for one of four CouponBuyActivity buttons. Each accepted click forwards the
 * clicked view to OnClickeBtn, so the view is the only thing that differs between these four
 * handlers.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponBuyFourthClickListener extends DebouncingOnClickListener {
  final CouponBuyActivity_ViewBinding binding;
  final CouponBuyActivity activity;

  CouponBuyFourthClickListener(CouponBuyActivity_ViewBinding binding, CouponBuyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.OnClickeBtn(face);
  }
}
