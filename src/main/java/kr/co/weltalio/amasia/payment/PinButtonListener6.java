/*
 * Forwards a debounced tap on one of the pin purchase buttons to the dialog's pinBtnClick, passing
 * the clicked view so the dialog can tell which button it was.
 */
package kr.co.weltalio.amasia.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinButtonListener6 extends DebouncingOnClickListener {
  final PurchasePinDialog_ViewBinding binding;

  final PurchasePinDialog dialog;

  PinButtonListener6(PurchasePinDialog_ViewBinding binding, PurchasePinDialog target) {
    this.binding = binding;
    this.dialog = target;
  }

  @Override public void doClick(View view) {
    dialog.pinBtnClick(view);
  }
}
