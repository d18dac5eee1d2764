/*
 * Debounced handler for the star purchase sheet's close button: a tap calls the dialog's
 * onClickCloseBtn, and quick repeat taps are dropped.
 */
package kr.co.weltalio.amasia.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarDialogCloseListener extends DebouncingOnClickListener
{
  final PurchaseStarDialog_ViewBinding binding;
  final PurchaseStarDialog dialog;

  StarDialogCloseListener(PurchaseStarDialog_ViewBinding binding, PurchaseStarDialog dialog)
  {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view)
  {
    dialog.onClickCloseBtn();
  }
}
