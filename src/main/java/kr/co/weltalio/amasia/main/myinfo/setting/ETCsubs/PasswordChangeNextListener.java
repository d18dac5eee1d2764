/*
 * Calls PasswordChangeActivity.clickedNextBtn when the bound view is clicked. The Butter Knife
 * debouncing base suppresses rapid repeat clicks, so one tap advances once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordChangeNextListener extends DebouncingOnClickListener {

    final PasswordChangeActivity_ViewBinding binding;
    final PasswordChangeActivity activity;

    PasswordChangeNextListener(PasswordChangeActivity_ViewBinding binding, PasswordChangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.clickedNextBtn();
    }

}
