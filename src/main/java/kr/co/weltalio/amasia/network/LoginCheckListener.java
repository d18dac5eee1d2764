package kr.co.weltalio.amasia.network;

import c.d.a.b.a_2;

import k.b.d_2;

import kr.co.weltalio.amasia.util.GlobalApplication;

import app.session.UserSession;

/**
 * Bound to "suspended". Any event for the current userId triggers suspension handling; missing
 * fields are only logged.
 */
class LoginCheckListener implements a_2.a_3 {

    final ChatSocketManager manager;

    LoginCheckListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object... args) {
        d_2 countService = (d_2) args[0];
        try {
            if (countService.h("userId").equals(UserSession.getInstance().user.getUserId())) {
                GlobalApplication.handleSuspended();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
