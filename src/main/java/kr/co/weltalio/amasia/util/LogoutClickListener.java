package kr.co.weltalio.amasia.util;

import android.view.View;

/**
 * Logs out when the duplicate-login or suspension dialog is confirmed.
 */
class LogoutClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        GlobalApplication.logout();
    }
}
