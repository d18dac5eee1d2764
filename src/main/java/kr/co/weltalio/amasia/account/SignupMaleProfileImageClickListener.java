/*
 * Passes each debounced click to the male signup activity's onClickProfileImage, the same handler
 * that SignupMaleProfileImageTapListener calls, so both listeners lead to the same profile image
 * handling.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupMaleProfileImageClickListener extends DebouncingOnClickListener {
    final SignupMaleInfoActivity_ViewBinding binding;
    final SignupMaleInfoActivity activity;

    SignupMaleProfileImageClickListener(SignupMaleInfoActivity_ViewBinding signupMaleInfoActivity_viewBinding, SignupMaleInfoActivity activity) {
        super();
        binding = signupMaleInfoActivity_viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View finisher) {
        activity.onClickProfileImage();
    }
}
