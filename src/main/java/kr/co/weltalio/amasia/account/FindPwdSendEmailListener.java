/*
 * Passes each click that gets through butterknife's debounce, which drops rapid repeat clicks, to
 * the find-password activity's onSendEmailBtnClick method.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdSendEmailListener extends DebouncingOnClickListener {
    final FindPwdActivity_ViewBinding binding;
    final FindPwdActivity activity;

    FindPwdSendEmailListener(FindPwdActivity_ViewBinding findPwdActivity_viewBinding, FindPwdActivity findPwdActivity) {
        super();
        binding = findPwdActivity_viewBinding;
        activity = findPwdActivity;
    }

    @Override
    public void doClick(View p) {
        activity.onSendEmailBtnClick();
    }
}
