/*
 * Each time the review checkbox changes, saves its state under the key "POPUP_IDreview" and swaps
 * the checkbox drawable between its on and off icons to match.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class ReviewCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReviewDialog dialog;

    ReviewCheckedListener(ReviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        AmasiaPrefs.getInstance().putBoolean("POPUP_ID" + "review", b);

        dialog.checkBox.setButtonDrawable(b ? R.drawable.icon_popup_check_on : R.drawable.icon_popup_check);
    }
}
