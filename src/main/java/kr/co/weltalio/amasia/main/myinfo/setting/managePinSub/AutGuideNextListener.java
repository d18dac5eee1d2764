/*
 * Debounced handler for AUTGuideActivity's next button, via ButterKnife's
 * DebouncingOnClickListener. Each accepted click calls nextBtnClicked() on the activity, and the
 * stored binding is never read.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutGuideNextListener extends DebouncingOnClickListener {
  final AUTGuideActivity_ViewBinding binding;
  final AUTGuideActivity activity;

  AutGuideNextListener(AUTGuideActivity_ViewBinding binding, AUTGuideActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View face) {
    activity.nextBtnClicked();
  }
}
