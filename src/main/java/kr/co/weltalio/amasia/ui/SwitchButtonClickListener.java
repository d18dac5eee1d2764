/*
 * Forwards debounced clicks to the switch button's onClick, which takes no arguments, so the
 * clicked view is not passed on.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchButtonClickListener extends DebouncingOnClickListener {
  final SwitchButton_ViewBinding binding;
  final SwitchButton button;

  SwitchButtonClickListener(SwitchButton_ViewBinding binding, SwitchButton button) {
    this.binding = binding;
    this.button = button;
  }

    @Override
  public void doClick(View view) {
    button.onClick();
  }
}
