/*
 * Debounced handler for ManagePinAUTActivity's change button. Each accepted click calls
 * clickedChangeBtn() on the activity, and the binding passed in is stored but not used.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManagePinChangeListener extends DebouncingOnClickListener {
  final ManagePinAUTActivity_ViewBinding binding;
  final ManagePinAUTActivity activity;

  ManagePinChangeListener(ManagePinAUTActivity_ViewBinding binding, ManagePinAUTActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.clickedChangeBtn();
  }
}
