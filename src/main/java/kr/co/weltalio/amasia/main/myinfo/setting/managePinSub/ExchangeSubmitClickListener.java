/*
 * Sends a prepared exchange request when its view is clicked. It posts the stored JsonParams body
 * with the session token to addExchange and hands the reply to ExchangeApplicationCallback.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;

import com.google.gson.JsonElement;

import retrofit2.Call;

class ExchangeSubmitClickListener implements View.OnClickListener {
    final ExchangeApplicationActivity activity;
    final JsonParams request;
    /**
     * These values are not read here. ExchangeApplicationCallback logs the negated amount and
     * deducts amount plus fee from the balance.
     */
    final int amount;
    final int fee;

    ExchangeSubmitClickListener(ExchangeApplicationActivity activity, JsonParams request, int amount, int fee) {
        this.activity = activity;
        this.request = request;
        this.amount = amount;
        this.fee = fee;
    }

    @Override
    public void onClick(View v) {

        Call<AMResponse<JsonElement>> call = RetrofitService.getApiWithActivity(activity).addExchange(UserSession.getInstance().getToken(), request.toRequestBody());
        call.enqueue(new ExchangeApplicationCallback(this, activity));
    }
}
