/*
 * Handles clicks for the feedback list screen's back and FAQ buttons with one listener: the
 * clicked view's id picks between closing the activity and opening FaqActivity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity;

class BackFaqClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    BackFaqClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches neither branch, so the click is ignored.
        if (v.getId() == R.id.back_button) {
            activity.finish();
        } else if (v.getId() == R.id.faq_btn) {
            activity.startActivity(new Intent(
                    activity, FaqActivity.class));
        }
    }
}
