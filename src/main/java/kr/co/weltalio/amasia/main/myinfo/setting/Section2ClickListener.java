/*
 * Handles taps on NotiSettingActivity's second section. It finds the tapped row's index in
 * section2views, saves that index as the notification content and checks the matching checkbox.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;
import android.widget.LinearLayout;

class Section2ClickListener implements View.OnClickListener {
    final NotiSettingActivity activity;

    Section2ClickListener(NotiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A view not found in the array falls back to index 0.
        int positionNum = 0;

        for(int i = 0; i < this.activity.section2views.length; ++i) {
            LinearLayout layout = this.activity.section2views[i];
            if(view == layout) {
                positionNum = i;
                break;
            }
        }

        this.activity.saveNotiContent(positionNum);

        this.activity.updateCheckboxes(this.activity.section2checkboxes, positionNum);
    }
}
