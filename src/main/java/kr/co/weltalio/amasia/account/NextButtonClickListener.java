package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the next button to onClickNextBtn.
 */
class NextButtonClickListener extends b_2 {
    final SignupFemaleInfoActivity_ViewBinding binding;
    final SignupFemaleInfoActivity activity;

    NextButtonClickListener(final SignupFemaleInfoActivity_ViewBinding binding, final SignupFemaleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickNextBtn();
    }
}
