/*
 * Closes PinManagementActivity by calling finish whenever the view it is attached to is tapped.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PinManagementActivity activity;

    CloseClickListener(PinManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
