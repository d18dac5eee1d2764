/*
 * Starts the withdrawal request by calling UnregisterActivity.requestWithdraw on each click.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {

    final UnregisterActivity activity;

    WithdrawClickListener(UnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestWithdraw();
    }

}
