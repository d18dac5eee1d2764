package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards button clicks to onClickProfileImage, the same action as ProfileImageClickListener.
 */
class ProfileImageButtonClickListener extends b_2 {
    final SignupFemaleInfoActivity_ViewBinding binding;
    final SignupFemaleInfoActivity activity;

    ProfileImageButtonClickListener(final SignupFemaleInfoActivity_ViewBinding binding, final SignupFemaleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickProfileImage();
    }
}
