package kr.co.weltalio.amasia.account;

import android.widget.CompoundButton;

/**
 * Living abroad replaces the province and city choice, so the spinners are usable only while the
 * oversea box is unchecked.
 */
class ProvinceToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SignupInfoActivity activity;

    ProvinceToggleListener(SignupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.provinceSpinner.setEnabled(!isChecked);
        activity.citySpinner.setEnabled(!isChecked);
    }
}
