/*
 * Reacts to the chat guide checkbox changing state. The new state is saved under the
 * CHAT_ROOM_GUIDE_CHECKED preference, and the checkbox icon is swapped to icon_popup_check_on when
 * checked or icon_popup_check when not.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.widget.CompoundButton;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class ChatGuideCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ChatGuideDialog dialog;

    ChatGuideCheckedListener(final ChatGuideDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AmasiaPrefs.getInstance().putBoolean("CHAT_ROOM_GUIDE_CHECKED", isChecked);
        dialog.checkBox.setButtonDrawable(isChecked? R.drawable.icon_popup_check_on : R.drawable.icon_popup_check);
    }
}
