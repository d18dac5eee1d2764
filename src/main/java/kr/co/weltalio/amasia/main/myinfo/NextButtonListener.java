/*
 * Forwards a click on the bound next button to the activity's onNextBtnClicked, using Butter
 * Knife's debouncing listener so rapid repeated taps collapse into one.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextButtonListener extends DebouncingOnClickListener {

    final MyInfoChangeStyleActivity_ViewBinding viewBinding;
    final MyInfoChangeStyleActivity activity;

    NextButtonListener(MyInfoChangeStyleActivity_ViewBinding viewBinding, MyInfoChangeStyleActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onNextBtnClicked();
    }

}
