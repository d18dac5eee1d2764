/*
 * Stores the notice checkbox state under a key built from the notice id and swaps the checkbox
 * icon to match. For example, id 7 gives key POPUP_ID7, so each notice keeps its own flag.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.widget.CompoundButton;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class NoticeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NoticeDialog dialog;

    NoticeCheckedListener(final NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String prefName = "POPUP_ID" + dialog.notice.getId();
        AmasiaPrefs.getInstance().putBoolean(prefName, isChecked);
        dialog.checkBox.setButtonDrawable(isChecked? R.drawable.icon_popup_check_on : R.drawable.icon_popup_check);
    }
}
