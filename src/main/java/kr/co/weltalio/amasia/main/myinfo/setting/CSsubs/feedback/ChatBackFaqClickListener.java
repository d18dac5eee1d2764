/*
 * Does the same back/FAQ dispatch for FeedbackChatActivity: the clicked view's id picks between
 * finishing the chat screen and starting FaqActivity on top of it.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity;

class ChatBackFaqClickListener implements View.OnClickListener {
    final FeedbackChatActivity activity;

    ChatBackFaqClickListener(FeedbackChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views with any other id do nothing.
        if (v.getId() == R.id.back_button) {
            activity.finish();
        } else if (v.getId() == R.id.faq_btn) {
            activity.startActivity(new Intent(
                    activity, FaqActivity.class));
        }
    }
}
