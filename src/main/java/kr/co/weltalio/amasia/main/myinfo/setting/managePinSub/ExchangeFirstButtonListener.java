/*
 * Debounced handler for one ExchangeApplicationActivity button. Each accepted click passes the
 * clicked view to clickedBtn, which another button handler also calls, so the view is what tells
 * them apart.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeFirstButtonListener extends DebouncingOnClickListener {
  final ExchangeApplicationActivity_ViewBinding binding;
  final ExchangeApplicationActivity activity;

  ExchangeFirstButtonListener(ExchangeApplicationActivity_ViewBinding binding,
      ExchangeApplicationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.clickedBtn(face);
  }
}
