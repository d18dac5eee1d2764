/*
 * Handles taps on NotiSettingActivity's first section. It finds the tapped row's index in
 * section1views, saves that index as the notification mode and checks the matching checkbox.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;
import android.widget.LinearLayout;

class Section1ClickListener implements View.OnClickListener {
    final NotiSettingActivity activity;

    Section1ClickListener(NotiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A view not found in the array falls back to index 0.
        int positionNum = 0;

        for(int i = 0; i < this.activity.section1views.length; ++i) {
            LinearLayout layout = this.activity.section1views[i];
            if(view == layout) {
                positionNum = i;
                break;
            }
        }

        this.activity.saveNotiMode(positionNum);

        this.activity.updateCheckboxes(this.activity.section1checkboxes, positionNum);
    }
}
