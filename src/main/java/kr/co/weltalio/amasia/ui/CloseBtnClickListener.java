/*
 * Forwards a click to SendStarDialog.onClickCloseBtn through ButterKnife's debouncing base, which
 * drops a repeat click that arrives before it re-enables itself.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

class CloseBtnClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SendStarDialog_ViewBinding binding;
  final SendStarDialog dialog;

  CloseBtnClickListener(SendStarDialog_ViewBinding binding, SendStarDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClickCloseBtn();
  }
}
