/*
 * Debounced handler bound to the coupon purchase dialog's cancel view. Each accepted click calls
 * cancelClicked() on the dialog, and the stored binding is never read.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponBuyDialogCancelListener extends DebouncingOnClickListener {
  final CouponBuyDialog_ViewBinding binding;
  final CouponBuyDialog dialog;

  CouponBuyDialogCancelListener(CouponBuyDialog_ViewBinding binding, CouponBuyDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View face) {
    dialog.cancelClicked();
  }
}
