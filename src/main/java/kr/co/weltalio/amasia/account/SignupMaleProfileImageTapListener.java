/*
 * Passes each debounced click to the male signup activity's onClickProfileImage, the same handler
 * that SignupMaleProfileImageClickListener calls, so both listeners lead to the same profile image
 * handling.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupMaleProfileImageTapListener extends DebouncingOnClickListener {
    final SignupMaleInfoActivity_ViewBinding binding;
    final SignupMaleInfoActivity activity;

    SignupMaleProfileImageTapListener(SignupMaleInfoActivity_ViewBinding signupMaleInfoActivity_viewBinding, SignupMaleInfoActivity signupMaleInfoActivity) {
        super();
        binding = signupMaleInfoActivity_viewBinding;
        activity = signupMaleInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickProfileImage();
    }
}
