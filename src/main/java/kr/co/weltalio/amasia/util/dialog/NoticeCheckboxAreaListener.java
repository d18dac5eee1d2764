/*
 * Debounced click handler for the notice dialog's checkbox area. Each accepted click calls
 * onClickCheckboxArea, and rapid repeats are dropped by ButterKnife's base class.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeCheckboxAreaListener extends DebouncingOnClickListener {
  final NoticeDialog_ViewBinding binding;
  final NoticeDialog dialog;

  NoticeCheckboxAreaListener(NoticeDialog_ViewBinding binding, NoticeDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickCheckboxArea();
  }
}
