/*
 * Forwards every click to EmailChangeActivity.requestEmailChange, whichever view was clicked.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

class EmailChangeClickListener implements View.OnClickListener {

    final EmailChangeActivity activity;

    EmailChangeClickListener(EmailChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestEmailChange();
    }

}
