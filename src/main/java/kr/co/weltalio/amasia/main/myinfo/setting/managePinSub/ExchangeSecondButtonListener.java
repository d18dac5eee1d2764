/*
 * Debounced handler for a second ExchangeApplicationActivity button. It forwards the clicked view
 * to the same clickedBtn method as the first button's handler, and the stored binding is never
 * read.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeSecondButtonListener extends DebouncingOnClickListener {
  final ExchangeApplicationActivity_ViewBinding binding;
  final ExchangeApplicationActivity activity;

  ExchangeSecondButtonListener(ExchangeApplicationActivity_ViewBinding binding,
      ExchangeApplicationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.clickedBtn(face);
  }
}
