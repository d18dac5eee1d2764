/*
 * Handles the addPaymentRecord reply started by PreferenceSaveCallback: on response it adds 300
 * pins to the session user, stores the selected preferences from the parent's activity adapter,
 * sets RESULT_OK and finishes that activity.
 */
package kr.co.weltalio.amasia.ui;

import android.app.Activity;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;

import com.google.gson.JsonElement;

import retrofit2.Response;

/**
 * Callback to addPaymentRecord api
 */
class PaymentRecordCallback extends AMCallback<AMResponse<JsonElement>> {
    final PreferenceSaveCallback parent;

    PaymentRecordCallback(PreferenceSaveCallback callback, AMActivity activity) {
        super(activity);
        this.parent = callback;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // The 300 matches the amount in the payment record that PreferenceSaveCallback sends.
        UserSession.getInstance().user.addPin(300);
        UserSession.getInstance().user.setPreferences(parent.activity.adapter.selectedPreferences);
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
