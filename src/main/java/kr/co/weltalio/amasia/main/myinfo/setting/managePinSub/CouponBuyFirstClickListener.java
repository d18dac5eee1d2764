/*
 * Debounced handler wired by CouponBuyActivity_ViewBinding. Each accepted click passes the clicked
 * view to the activity's OnClickeBtn, the same method the other three button handlers call.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponBuyFirstClickListener extends DebouncingOnClickListener {
  final CouponBuyActivity_ViewBinding binding;
  final CouponBuyActivity activity;

  CouponBuyFirstClickListener(CouponBuyActivity_ViewBinding binding, CouponBuyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.OnClickeBtn(face);
  }
}
