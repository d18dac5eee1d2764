/*
 * Saves the notification switch state under PREF_NOTI_ON_ and shows or hides NotiSettingActivity's
 * lower settings to match on every toggle.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import kr.co.weltalio.amasia.ui.SwitchButton;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class NotiSwitchListener implements SwitchButton.SwitchToggleListener {
    final NotiSettingActivity activity;

    NotiSwitchListener(NotiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(SwitchButton view, boolean notItOn) {
        AmasiaPrefs.getInstance().putBoolean("PREF_NOTI_ON_", notItOn);
        this.activity.setBottomVisible(notItOn);
    }
}
