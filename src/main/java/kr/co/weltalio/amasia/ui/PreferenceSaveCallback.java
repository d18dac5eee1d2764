/*
 * Reacts to a successful preference update from PreferenceActivity by first showing the change_ok
 * toast, then checking whether the session user had no preferences yet. In that case it records a
 * 300 "reward" payment labelled "prefReward" and hands off to PaymentRecordCallback, which adds
 * the pins, stores the preferences, sets RESULT_OK and finishes. Otherwise it stores the adapter's
 * selected preferences and finishes at once.
 */
package kr.co.weltalio.amasia.ui;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;

import retrofit2.Response;

/**
 * Callback class for updating user's choice
 */
class PreferenceSaveCallback extends AMCallback<AMResponse<UserModel>> {
    final PreferenceActivity activity;

    PreferenceSaveCallback(PreferenceActivity activity, AMActivity parent) {
        super(parent);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        Toast.makeText(activity, activity.getString(R.string.change_ok), Toast.LENGTH_SHORT).show();
        // This reads the session user before setPreferences runs, so it still sees the previous
        // list.
        if (UserSession.getInstance().user.getPreferences().size() == 0) {
            PaymentModel model = new PaymentModel(UserSession.getInstance().user.getUserId(),
                    "reward", 300, "prefReward");
            RetrofitService.getApiWithActivity(activity).addPaymentRecord(UserSession.getInstance().getToken(), model)
                    .enqueue(new PaymentRecordCallback(PreferenceSaveCallback.this, activity));
        } else {
            UserSession.getInstance().user.setPreferences(activity.adapter.selectedPreferences);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
