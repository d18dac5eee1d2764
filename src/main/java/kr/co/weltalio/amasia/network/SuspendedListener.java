package kr.co.weltalio.amasia.network;

import c.d.a.b.a_2;

import k.b.d_2;

import kr.co.weltalio.amasia.util.GlobalApplication;

import app.session.UserSession;

/**
 * Bound to "login_check". The same userId with a device token other than this device's referrer
 * triggers duplicate login handling.
 */
class SuspendedListener implements a_2.a_3 {

    final ChatSocketManager manager;

    SuspendedListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object... args) {
        d_2 countService = (d_2) args[0];
        try {
            if (countService.h("userId").equals(UserSession.getInstance().user.getUserId())) {
                if (!countService.h("deviceToken").equals(UserSession.getInstance().getReferrer())) {
                    GlobalApplication.handleDuplicateLogin();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
