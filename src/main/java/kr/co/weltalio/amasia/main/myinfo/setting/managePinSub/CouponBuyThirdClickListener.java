/*
 * Debounced handler wired by CouponBuyActivity_ViewBinding. Each accepted click forwards the
 * clicked view to the activity's shared OnClickeBtn method, and the binding reference goes unused.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponBuyThirdClickListener extends DebouncingOnClickListener {
  final CouponBuyActivity_ViewBinding binding;
  final CouponBuyActivity activity;

  CouponBuyThirdClickListener(CouponBuyActivity_ViewBinding binding, CouponBuyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.OnClickeBtn(face);
  }
}
