/*
 * Sends taps on the bound view to SignupStyleActivity.onNextBtnClicked, with
 * DebouncingOnClickListener ignoring further clicks until the main thread has handled the current
 * one.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupStyleNextClickListener extends DebouncingOnClickListener {
  final SignupStyleActivity_ViewBinding binding;
  final SignupStyleActivity activity;

  SignupStyleNextClickListener(final SignupStyleActivity_ViewBinding binding, final SignupStyleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNextBtnClicked();
  }
}
