/*
 * Receives the automatic login answer requested by SplashActivity.checkLogin and picks one of
 * three outcomes. A suspension is judged by the server's time rather than the device clock.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

/**
 * Answer to the automatic login: a refused or withdrawn account clears the stored login and opens the intro
 * screen; else the session is filled and the lists load before the main screen.
 */
class SplashLoginCallback extends AMCallback<AMResponse<UserModel>> {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // A transport failure leaves the splash screen with only a dialog whose right button is
        // wired to FinishOnClickListener.
        activity.hideLoadingDialog();
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.not_connect_network));
        dialog.setRightListener(new FinishOnClickListener(activity));
        dialog.show();
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (!response.body().success || response.body().data.isWithdraw()) {
            // With the stored login cleared, the second checkLogin call takes its intro branch,
            // which also cancels the timer.
            AmasiaPrefs.getInstance().clearPreservingSettings();
            activity.checkLogin();
            return;
        }
        if (response.body().data.isSuspended(response.body().getServerTimeMiils())) {
            activity.hideLoadingDialog();
            // The session user is set before leaving, and the splash is finished, so back from the
            // restriction screen does not return here.
            UserSession.getInstance().user = response.body().data;
            Intent intent = new Intent(activity, UsageRestrictionActivity.class);
            // The suspension details are built against the same server time used in the check
            // above.
            intent.putExtra("INTENT_SUSPENDED_INFO", response.body().data.getSuspendedModel(response.body().getServerTimeMiils()));
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // The session is filled before the list loads start, since those loads run as this user.
        UserSession.getInstance().user = response.body().data;
        UserSession.getInstance().notificationsEnabled = response.body().data.marketingAgreement;
        LoginActivity.sendDeviceInfo();
        UserSession.getInstance().updateDayOfMonth();
        // Starts the list chain that ends in openMain.
        activity.loadBlockList();
    }
}
