package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks from the bound next button to onNextBtnClicked.
 */
class SignupStyleNextClickListener extends b_2 {
  final SignupStyleActivity_ViewBinding binding;
  final SignupStyleActivity activity;

  SignupStyleNextClickListener(final SignupStyleActivity_ViewBinding binding, final SignupStyleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onNextBtnClicked();
  }
}
