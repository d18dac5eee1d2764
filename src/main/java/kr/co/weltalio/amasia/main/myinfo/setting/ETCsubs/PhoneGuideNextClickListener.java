/*
 * Calls PhoneChangeGuideFemaleActivity.clickedNextBtn when the bound view is clicked. Butter
 * Knife's debouncing base class suppresses rapid repeat clicks, so one tap advances a single step.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneGuideNextClickListener extends DebouncingOnClickListener {

    final PhoneChangeGuideFemaleActivity_ViewBinding binding;
    final PhoneChangeGuideFemaleActivity activity;

    PhoneGuideNextClickListener(PhoneChangeGuideFemaleActivity_ViewBinding binding, PhoneChangeGuideFemaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.clickedNextBtn();
    }

}
