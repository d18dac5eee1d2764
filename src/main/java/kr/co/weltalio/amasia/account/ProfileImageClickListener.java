package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards image clicks to onClickProfileImage, the same action as
 * ProfileImageButtonClickListener.
 */
class ProfileImageClickListener extends b_2 {
    final SignupFemaleInfoActivity_ViewBinding binding;
    final SignupFemaleInfoActivity activity;

    ProfileImageClickListener(final SignupFemaleInfoActivity_ViewBinding binding, final SignupFemaleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickProfileImage();
    }
}
