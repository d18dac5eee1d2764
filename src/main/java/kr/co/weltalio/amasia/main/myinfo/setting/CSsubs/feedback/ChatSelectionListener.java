/*
 * Makes the chat screen's category buttons act as a single-choice group that cannot be emptied. It
 * records the chosen index as activity.feedbackType, then schedules the category panel to hide
 * after 500 ms.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;

import kr.co.weltalio.amasia.ui.SelectableButton;
import kr.co.weltalio.amasia.util.AsyncTaskCompat;

class ChatSelectionListener implements SelectableButton.SelectableListener {
    final FeedbackChatActivity activity;

    ChatSelectionListener(FeedbackChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(View v, boolean selected) {
        if (selected) {
            // The array index, not the button id, becomes feedbackType: tapping R.id.type3 stores
            // 3, and R.id.type99, the eleventh entry, stores 10.
            for (int i = 0; i < activity.selectableButtons.length; i++){
                if (activity.selectableButtons[i].getId() != v.getId()) {
                    activity.selectableButtons[i].setSelected(false);
                } else {
                    activity.feedbackType = i;
                    activity.updateCategoryTitle();
                }
            }
        } else {
            // Turning off the current choice is undone, so the user cannot leave the group with
            // nothing selected.
            SelectableButton button = (SelectableButton) v;
            button.setSelected(true);
        }
        // The delayed hide is scheduled on both paths, including after a re-selection.
        AsyncTaskCompat.runDelayed(activity, 500, new SelectionDelayRunnable(this));
    }
}
