/*
 * Debounced click handler that passes each accepted click on a bound view, with the clicked view,
 * to the dialog's buttonClicked method.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class NoticeButtonListener2 extends butterknife.internal.DebouncingOnClickListener {
  final NoticeDialog target;
  final NoticeDialog_ViewBinding binding;

  NoticeButtonListener2(NoticeDialog_ViewBinding binding, NoticeDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.buttonClicked(view);
  }
}
