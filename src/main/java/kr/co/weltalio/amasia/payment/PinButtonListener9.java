/*
 * Hands a click to the dialog's pinBtnClick along with the tapped view; the debouncing base class
 * ignores repeat clicks arriving right after one.
 */
package kr.co.weltalio.amasia.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinButtonListener9 extends DebouncingOnClickListener {
  final PurchasePinDialog_ViewBinding binding;

  final PurchasePinDialog dialog;

  PinButtonListener9(PurchasePinDialog_ViewBinding binding, PurchasePinDialog target) {
    this.binding = binding;
    this.dialog = target;
  }

  @Override public void doClick(View view) {
    dialog.pinBtnClick(view);
  }
}
