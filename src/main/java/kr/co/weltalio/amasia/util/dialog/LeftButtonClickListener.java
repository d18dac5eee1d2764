/*
 * Debounced click handler for the basic dialog's left button. Each accepted click calls
 * clickedLeftBtn, and the base class drops rapid repeats.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftButtonClickListener extends DebouncingOnClickListener {
  final BasicDialog_ViewBinding binding;
  final BasicDialog dialog;

  LeftButtonClickListener(BasicDialog_ViewBinding binding, BasicDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickedLeftBtn();
  }
}
