/*
 * Reacts to the my-info prefs checkbox changing state. The new state is written under the
 * MYINFO_PREF_DIALOG preference, and the checkbox icon is set to icon_popup_check_on when checked
 * or icon_popup_check when not.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.widget.CompoundButton;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class MyInfoPrefsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MyInfoPrefsDialog dialog;

    MyInfoPrefsCheckedListener(final MyInfoPrefsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AmasiaPrefs.getInstance().putBoolean("MYINFO_PREF_DIALOG", isChecked);
        dialog.checkBox.setButtonDrawable(isChecked? R.drawable.icon_popup_check_on : R.drawable.icon_popup_check);
    }
}
