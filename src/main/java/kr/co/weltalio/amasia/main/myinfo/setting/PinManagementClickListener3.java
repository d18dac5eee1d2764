/*
 * Forwards each debounced click to PinManagementActivity.OnClickeBtn; the debouncing from
 * ButterKnife's base class stops rapid repeat taps from starting the same action twice.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinManagementClickListener3 extends DebouncingOnClickListener {
  final PinManagementActivity_ViewBinding binding;

  final PinManagementActivity activity;

  PinManagementClickListener3(PinManagementActivity_ViewBinding binding,
      PinManagementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.OnClickeBtn(p0);
  }
}
