/*
 * Completes an exchange request sent by ExchangeSubmitClickListener, reading the amount, fee and
 * activity from that listener. Any reply logs an AppsFlyer cashout event with the user's id, age,
 * country and the negated amount. It then shows a confirmation toast, deducts the amount plus the
 * fee from the session pin balance and closes the exchange screen. A failed call does nothing.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

class ExchangeApplicationCallback extends AMCallback<AMResponse<JsonElement>> {

    final ExchangeSubmitClickListener parent;

    ExchangeApplicationCallback(ExchangeSubmitClickListener parent, AMActivity parentActivity) {
        super(parentActivity);
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {


        Map<String, Object> map = new HashMap<>();

        map.put("userId", UserSession.getInstance().user.getUserId());
        map.put("age", UserSession.getInstance().user.getAge());
        map.put("country", UserSession.getInstance().user.getCountry());
        map.put("amount", -parent.amount);
        map.put("type", "exchange");

        AppsFlyerLib.getInstance().trackEvent(parent.activity.getApplicationContext(),"cashout", map);

        Toast.makeText(parent.activity, parent.activity.getString(R.string.exchange_application_confirm_toast), Toast.LENGTH_SHORT).show();
        // Both parts are deducted: an amount of 10000 with a fee of 500 lowers the balance by
        // 10500.
        UserSession.getInstance().user.addPin(-(parent.amount + parent.fee));
        parent.activity.finish();
    }
}
