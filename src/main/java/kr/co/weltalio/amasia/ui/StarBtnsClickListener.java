/*
 * Forwards a debounced click to SendStarDialog.starBtnsClick and passes the clicked view along
 * unchanged, so one dialog method serves this button.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

class StarBtnsClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SendStarDialog_ViewBinding binding;
  final SendStarDialog dialog;

  StarBtnsClickListener(SendStarDialog_ViewBinding binding, SendStarDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.starBtnsClick(view);
  }
}
