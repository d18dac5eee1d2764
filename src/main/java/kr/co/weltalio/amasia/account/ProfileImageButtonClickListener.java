/*
 * Sends taps to SignupFemaleInfoActivity.onClickProfileImage, the same handler
 * ProfileImageClickListener calls, with debouncing that ignores further clicks until the current
 * one is handled.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileImageButtonClickListener extends DebouncingOnClickListener {
    final SignupFemaleInfoActivity_ViewBinding binding;
    final SignupFemaleInfoActivity activity;

    ProfileImageButtonClickListener(final SignupFemaleInfoActivity_ViewBinding binding, final SignupFemaleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickProfileImage();
    }
}
