/*
 * Calls EmailChangeActivity.clickedOkBtn when the bound view is clicked. It extends Butter Knife's
 * debouncing listener, so rapid repeat taps are suppressed rather than each calling the handler.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailOkClickListener extends DebouncingOnClickListener {

    final EmailChangeActivity_ViewBinding binding;
    final EmailChangeActivity activity;

    EmailOkClickListener(EmailChangeActivity_ViewBinding binding, EmailChangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.clickedOkBtn();
    }
    
}
