/*
 * Forwards a click to SendStarDialog.onClickPurchaseStarBtn; ButterKnife's debouncing base ignores
 * a repeat click that arrives before it re-enables itself.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

class PurchaseStarClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SendStarDialog_ViewBinding binding;
  final SendStarDialog dialog;

  PurchaseStarClickListener(SendStarDialog_ViewBinding binding, SendStarDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClickPurchaseStarBtn();
  }
}
