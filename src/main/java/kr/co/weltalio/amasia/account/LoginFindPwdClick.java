/*
 * Forwards a click to LoginActivity.onFindPwdBtnClick, through the ButterKnife debouncing base
 * class that ignores further clicks until the main thread loop runs again.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFindPwdClick extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginFindPwdClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onFindPwdBtnClick();
    }
}
