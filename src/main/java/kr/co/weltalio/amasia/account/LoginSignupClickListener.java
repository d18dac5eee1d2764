/*
 * Passes each click on the signup button that gets through butterknife's debounce to the login
 * activity's onSignupBtnClick, holding the view binding and activity it was built with.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSignupClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginSignupClickListener(LoginActivity_ViewBinding loginActivity_viewBinding, LoginActivity loginActivity) {
        super();
        binding = loginActivity_viewBinding;
        activity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSignupBtnClick();
    }
}
