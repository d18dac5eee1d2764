/*
 * Passes a click on the chat screen's gallery button to FeedbackChatActivity.onClickGalleryBtn,
 * with DebouncingOnClickListener ignoring repeat taps until the current click has been handled.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryClickListener extends DebouncingOnClickListener {
    final FeedbackChatActivity_ViewBinding binding;
    final FeedbackChatActivity activity;

    GalleryClickListener(FeedbackChatActivity_ViewBinding binding, FeedbackChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickGalleryBtn();
    }
}
