/*
 * Passes a click on the feedback list screen's new button to FeedbackActivity.onClickNewBtn,
 * ignoring repeat taps until the current click has been handled.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewButtonClickListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    NewButtonClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickNewBtn();
    }
}
