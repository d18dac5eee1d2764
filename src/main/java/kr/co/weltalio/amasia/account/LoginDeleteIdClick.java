/*
 * Forwards a click to LoginActivity.onDeleteIdBtnClick, through the ButterKnife debouncing base
 * class that ignores further clicks until the main thread loop runs again.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginDeleteIdClick extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginDeleteIdClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onDeleteIdBtnClick();
    }
}
