/*
 * Opens a tapped chat image full screen. The tapped row's layout position in recyclerView indexes
 * activity.messages, and only non-text items start ImageActivity, with the message string passed
 * as the image URL.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.ui.ImageActivity;

class ChatImageOpenClickListener implements View.OnClickListener {
    final FeedbackChatActivity activity;

    ChatImageOpenClickListener(FeedbackChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // v must be an item view directly under recyclerView for its position to line up with the
        // messages list; for example, the third row maps to messages.get(2).
        int itemPosition = activity.recyclerView.getChildLayoutPosition(v);
        FeedbackModel item = (FeedbackModel) activity.messages.get(itemPosition);
        if (!item.isText()) {
            Intent i = new Intent(activity, ImageActivity.class);
            i.putExtra("INTENT_IMAGE_ACTIVITY_URL", item.getMessage());
            activity.startActivity(i);
        }
    }
}
