/*
 * Handles the reply to a request for a new recommend code: on success it reloads the code, and on
 * any other reply it logs and requests again.
 */
package kr.co.weltalio.amasia.main.myinfo;

import com.google.gson.JsonElement;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class RecommendCodeRegenerateCallback extends AMCallback<AMResponse<JsonElement>> {
    final RecommendCodeActivity activity;

    RecommendCodeRegenerateCallback(RecommendCodeActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Throwable throwable) {
        this.activity.dismissLoading();
    }

    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (((AMResponse)response.body()).success) {
            this.activity.logDebug("new code genarated");
            this.activity.loadRecommendCode();
            return;
        }
        // No retry count is kept here, so each unsuccessful reply triggers another request without
        // dismissing loading.
        this.activity.logError("duplicated!! retry..");
        this.activity.requestNewCode();
    }
}
