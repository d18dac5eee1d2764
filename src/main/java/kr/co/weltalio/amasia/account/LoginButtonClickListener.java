/*
 * Passes each click on the login button that gets through butterknife's debounce to the login
 * activity's onLoginBtnClick, holding the view binding and the activity it was built with.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity_ViewBinding loginActivity_viewBinding, LoginActivity loginActivity) {
        super();
        binding = loginActivity_viewBinding;
        activity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginBtnClick();
    }
}
