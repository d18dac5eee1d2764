package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the play button to onClickPlayBtn.
 */
class PlayButtonClickListener extends b_2 {
    final SignupFemaleInfoActivity_ViewBinding binding;
    final SignupFemaleInfoActivity activity;

    PlayButtonClickListener(final SignupFemaleInfoActivity_ViewBinding binding, final SignupFemaleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickPlayBtn();
    }
}
