/*
 * Calls PasswordActivity.clickedNextBtn when the bound view is clicked. Butter Knife's debouncing
 * base class suppresses rapid repeat clicks, so one tap runs the handler once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordNextClickListener extends DebouncingOnClickListener {

    final PasswordActivity_ViewBinding binding;
    final PasswordActivity activity;

    PasswordNextClickListener(PasswordActivity_ViewBinding binding, PasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.clickedNextBtn();
    }

}
