/*
 * Leaves a click with no effect for PhoneChangeCheckMaleActivity, because onClick has an empty
 * body.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

class PhoneCheckNoopListener implements View.OnClickListener {

    final PhoneChangeCheckMaleActivity activity;

    PhoneCheckNoopListener(PhoneChangeCheckMaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
