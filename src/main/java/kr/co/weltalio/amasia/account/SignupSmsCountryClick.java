/*
 * Forwards a click on the country label to SignupSmsActivity.clickedCountryText, through the
 * ButterKnife debouncing base class, so rapid repeated taps call it only once.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupSmsCountryClick extends DebouncingOnClickListener {
    final SignupSmsActivity_ViewBinding binding;
    final SignupSmsActivity activity;

    SignupSmsCountryClick(SignupSmsActivity_ViewBinding binding, SignupSmsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickedCountryText();
    }
}
