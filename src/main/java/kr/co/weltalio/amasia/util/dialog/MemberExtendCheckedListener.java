/*
 * Swaps the member-extend checkbox icon to match its checked state. Unlike the other checked
 * listeners in this package, it saves nothing to preferences.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.widget.CompoundButton;

import kr.co.weltalio.amasia.R;

class MemberExtendCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MemberExtendDialog dialog;

    MemberExtendCheckedListener(final MemberExtendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.checkBox.setButtonDrawable(isChecked ? R.drawable.icon_popup_check_on : R.drawable.icon_popup_check);
    }
}
