/*
 * Calls PhoneChangeMaleActivity.clickedSendCodeBtn when the send button is clicked. Butter Knife's
 * debouncing base class suppresses rapid repeat clicks, so one tap sends one code request.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneSendCodeClickListener extends DebouncingOnClickListener {

    final PhoneChangeMaleActivity_ViewBinding binding;
    final PhoneChangeMaleActivity activity;

    PhoneSendCodeClickListener(PhoneChangeMaleActivity_ViewBinding binding, PhoneChangeMaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.clickedSendCodeBtn();
    }

}
