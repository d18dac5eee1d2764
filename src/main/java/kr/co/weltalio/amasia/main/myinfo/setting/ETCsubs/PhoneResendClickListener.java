/*
 * Calls PhoneChangeCheckMaleActivity.clickedResendBtn when the bound view is clicked. Butter
 * Knife's debouncing base class suppresses rapid repeat clicks, so one tap asks for one resend.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneResendClickListener extends DebouncingOnClickListener {

    final PhoneChangeCheckMaleActivity_ViewBinding binding;
    final PhoneChangeCheckMaleActivity activity;

    PhoneResendClickListener(PhoneChangeCheckMaleActivity_ViewBinding binding, PhoneChangeCheckMaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.clickedResendBtn();
    }

}
