/*
 * Toggles the marketing agreement on the server by sending the opposite of the session's
 * notificationsEnabled flag. It passes today's date to BlockCallback, which shows the result and
 * flips the local flag only after the server reports success.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.session.UserSession;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;

class MarketingAgreementClickListener implements View.OnClickListener {
    final ETCActivity activity;

    MarketingAgreementClickListener(ETCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Formatted in the default locale and time zone; BlockCallback shows it and may store it
        // as the agreement date.
        final String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        JsonParams params = new JsonParams();
        params.put("marketingAgreement", !UserSession.getInstance().notificationsEnabled);

        RetrofitService.getApiWithActivity(this.activity)
                .updateUserInfo(UserSession.getInstance().getToken(),
                        UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new BlockCallback(this, this.activity, date));
    }
}
