/*
 * Passes a click on the chat screen's send button to FeedbackChatActivity.onClickSendBtn, with
 * debouncing so a quick double tap normally leads to a single call.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendClickListener extends DebouncingOnClickListener {
    final FeedbackChatActivity_ViewBinding binding;
    final FeedbackChatActivity activity;

    SendClickListener(FeedbackChatActivity_ViewBinding binding, FeedbackChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickSendBtn();
    }
}
