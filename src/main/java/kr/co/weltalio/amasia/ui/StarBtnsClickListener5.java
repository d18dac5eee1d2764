/*
 * Hands a debounced click and the view that received it to SendStarDialog.starBtnsClick, the
 * method that all star button listeners share.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

class StarBtnsClickListener5 extends butterknife.internal.DebouncingOnClickListener {
  final SendStarDialog_ViewBinding binding;
  final SendStarDialog dialog;

  StarBtnsClickListener5(SendStarDialog_ViewBinding binding, SendStarDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.starBtnsClick(view);
  }
}
