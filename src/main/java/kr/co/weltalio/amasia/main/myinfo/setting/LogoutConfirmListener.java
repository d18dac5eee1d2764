/*
 * Confirm-button handler for the dialog built by LogoutCallback; each tap calls
 * GlobalApplication.logout, which carries out the logout.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

import kr.co.weltalio.amasia.util.GlobalApplication;

class LogoutConfirmListener implements View.OnClickListener {
    final LogoutCallback outer;

    LogoutConfirmListener(LogoutCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onClick(View view) {
        GlobalApplication.logout();
    }
}
