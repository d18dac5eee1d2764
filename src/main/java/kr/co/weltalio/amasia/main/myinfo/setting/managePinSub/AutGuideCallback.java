/*
 * Handles the reply to a request sent from AUTGuideActivity: any reply shows a short confirmation
 * toast and then closes that activity. A failed call does nothing. The body's success flag is not
 * read, so any reply that reaches onResponse counts as confirmation.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

class AutGuideCallback extends AMCallback<AMResponse<JsonElement>> {
    final AUTGuideActivity activity;

    AutGuideCallback(AUTGuideActivity activity, AMActivity parent) {
        super(parent);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        Toast.makeText(activity, activity.getString(R.string.certification_ok), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
