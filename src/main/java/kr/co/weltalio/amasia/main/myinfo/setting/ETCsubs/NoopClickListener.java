/*
 * Leaves a click with no effect on any view it is attached to, because onClick has an empty body.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

    final EmailChangeActivity activity;

    NoopClickListener(EmailChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
