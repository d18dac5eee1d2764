/*
 * Returns from EmailChangeActivity to ETCActivity on click, then finishes the current screen.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.main.myinfo.setting.ETCActivity;

class ReturnToEtcListener implements View.OnClickListener {

    final EmailChangeActivity activity;

    ReturnToEtcListener(EmailChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), ETCActivity.class);
        // If ETCActivity is already in the task, CLEAR_TOP closes the activities above it and
        // brings it forward instead of adding another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
