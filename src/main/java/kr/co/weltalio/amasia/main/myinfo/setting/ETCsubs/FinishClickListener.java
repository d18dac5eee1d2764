/*
 * Closes the EmailChangeActivity it was built with by calling finish, whichever view was clicked.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final EmailChangeActivity activity;

    FinishClickListener(EmailChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
