/*
 * Forwards debounced clicks to the dialog's starBtnsClick, passing along the view that was
 * clicked.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarBtnsClickListener8 extends DebouncingOnClickListener {
  final SendStarDialog_ViewBinding binding;
  final SendStarDialog dialog;

  StarBtnsClickListener8(SendStarDialog_ViewBinding binding, SendStarDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

    @Override
  public void doClick(View view) {
    dialog.starBtnsClick(view);
  }
}
