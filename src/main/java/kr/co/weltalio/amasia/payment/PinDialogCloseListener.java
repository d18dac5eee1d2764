/*
 * Routes a debounced tap on the pin dialog's close button to the dialog's onClickCloseBtn. The
 * binding reference is stored but never used in this class.
 */
package kr.co.weltalio.amasia.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinDialogCloseListener extends DebouncingOnClickListener {
  final PurchasePinDialog_ViewBinding binding;

  final PurchasePinDialog dialog;

  PinDialogCloseListener(PurchasePinDialog_ViewBinding binding, PurchasePinDialog target) {
    this.binding = binding;
    this.dialog = target;
  }

  @Override public void doClick(View view) {
    dialog.onClickCloseBtn();
  }
}
