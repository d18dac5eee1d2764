/*
 * Handles the right button of the preference purchase dialog. If the session user has fewer than
 * 100 pins it opens the pin purchase dialog; otherwise it tries the preference purchase again.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.view.View;

import app.session.UserSession;

class BuyPinListener implements View.OnClickListener {
    final PreferenceUseCallback callback;

    BuyPinListener(PreferenceUseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().user.getPin() < 100)
            callback.presenter.showPinPurchaseDialog();
        else
            callback.presenter.purchasePreference();

    }
}
