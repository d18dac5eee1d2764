/*
 * Logs "unregister" through the activity and then notifies the application via
 * GlobalApplication.onUserUnregistered on each click.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import kr.co.weltalio.amasia.util.GlobalApplication;

class UnregisterTrackListener implements View.OnClickListener {

    final UnregisterActivity activity;

    UnregisterTrackListener(UnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logDebug("unregister");
        GlobalApplication.onUserUnregistered();
    }

}
