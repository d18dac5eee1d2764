/*
 * Handles taps on the recipient-type buttons of the multi-message screen. The tapped button's
 * index sets the activity's messageType and the shown recipient count. The count is fixed at 5 for
 * indexes 0 to 4, is the size of the visible following list or the filtered chat list for indexes
 * 5 and 6, and comes from loadMultiMsgUsers for index 7. The seek bar is then reset for the fixed
 * options and the screen is updated for the type. The buttons act as a single-choice group, and
 * the chosen label becomes typeText.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.view.View;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.ui.SelectableButton;
import kr.co.weltalio.amasia.util.Gender;

class OptionButtonListener implements SelectableButton.SelectableListener {
    final MultiMessageActivity activity;

    OptionButtonListener(MultiMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(View view, boolean selected) {
        switch (activity.optionBtns.indexOf(view)) {
            // For indexes 0 to 3 the type string depends on the viewer's gender, so one button
            // position maps to different server types. For example, index 1 is closest for a male
            // viewer and rich otherwise.
            case 0: activity.messageType = (Gender.MALE == activity.gender ? "recentaccess" : "expense"); activity.selectedCount = 5; activity.updateCounts(activity.selectedCount); break;
            case 1: activity.messageType = (Gender.MALE == activity.gender ? "closest" : "rich"); activity.selectedCount = 5; activity.updateCounts(activity.selectedCount); break;
            case 2: activity.messageType = (Gender.MALE == activity.gender ? "location" : "closest"); activity.selectedCount = 5; activity.updateCounts(activity.selectedCount); break;
            case 3: activity.messageType = (Gender.MALE == activity.gender ? "recentjoin" : "location"); activity.selectedCount = 5; activity.updateCounts(activity.selectedCount); break;
            // Index 4 is always recentjoin, whatever the gender.
            case 4: activity.messageType = "recentjoin"; activity.updateCounts(5); activity.selectedCount = 5; break;
            case 5:
                activity.messageType = "follower";
                // The list size is read three times, for the display, the log and selectedCount.
                activity.updateCounts(FollowingManager.getInstance().getVisibleFollowings().size());
                activity.logDebug("------- " + FollowingManager.getInstance().getVisibleFollowings().size());
                activity.selectedCount = FollowingManager.getInstance().getVisibleFollowings().size();
                break;
            case 6:
                activity.messageType = "chatlist";
                activity.updateCounts(ChatListManager.getInstance().getFilteredChatList().size());
                activity.logDebug("------- " + ChatListManager.getInstance().getFilteredChatList().size());
                activity.selectedCount = ChatListManager.getInstance().getFilteredChatList().size();
                break;

            case 7:
                activity.messageType = "album";
                // selectedCount is not changed in this case.
                activity.loadMultiMsgUsers();
                break;
        }

        // only the fixed-count options reset the seek bar
        switch (activity.optionBtns.indexOf(view)) {
            case 0: case 1: case 2: case 3: case 4:
                // Progress 0 maps to a count of 5 in SeekBarListener, matching the fixed count
                // just set.
                activity.seekBar.setProgress(0);
                break;
        }

        // Runs for every tap, using the messageType just chosen; an unmatched index keeps the
        // previous one.
        activity.updateForType(activity.messageType);

        for (SelectableButton button : activity.optionBtns) {
            if (button == view) {
                button.setSelected(true);
                activity.typeText = button.getText();
                activity.logDebug(button.getText());
            }
            else
                button.setSelected(false);
        }
    }
}
