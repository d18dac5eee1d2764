/*
 * Reacts to the female my-info checkbox changing state. The new state is stored under the
 * FEMALE_MYINFO_DIALOG_NO_SHOW_CHECKED preference, and the checkbox icon is switched to
 * icon_popup_check_on when checked or icon_popup_check when unchecked.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.widget.CompoundButton;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class MyInfoFemaleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MyInfoFemaleDialog dialog;

    MyInfoFemaleCheckedListener(final MyInfoFemaleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AmasiaPrefs.getInstance().putBoolean("FEMALE_MYINFO_DIALOG_NO_SHOW_CHECKED", isChecked);
        dialog.checkBox.setButtonDrawable(isChecked? R.drawable.icon_popup_check_on : R.drawable.icon_popup_check);
    }
}
