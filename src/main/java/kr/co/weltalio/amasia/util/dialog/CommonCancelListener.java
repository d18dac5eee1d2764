/*
 * Debounced click handler that calls cancelClicked on the common dialog, with ButterKnife's base
 * class dropping rapid repeat clicks before doClick runs.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonCancelListener extends DebouncingOnClickListener {
  final CommonDialog_ViewBinding binding;
  final CommonDialog dialog;

  CommonCancelListener(CommonDialog_ViewBinding binding, CommonDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.cancelClicked();
  }
}
