/*
 * Handles the logout request's reply by reporting analytics events and then asking the user to
 * confirm through a message dialog. The event payload is read from the session user. The dialog's
 * confirm button hands control to LogoutConfirmListener, which performs the app-level logout.
 * These steps run for every delivered response, whatever the body's success flag.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import com.google.gson.JsonElement;

import retrofit2.Response;

class LogoutCallback extends AMCallback<AMResponse<JsonElement>> {
    final LogoutClickListener outer;

    LogoutCallback(LogoutClickListener listener, AMActivity activity) {
        super(activity);
        this.outer = listener;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // The same four-field map is attached to both the general event and the gender-specific
        // one.
        Map<String, Object> afDeleteEventValue = new HashMap<>();
        afDeleteEventValue.put("userId", UserSession.getInstance().user.getUserId());
        afDeleteEventValue.put("gender", UserSession.getInstance().user.getGender());
        afDeleteEventValue.put("age", UserSession.getInstance().user.getAge());
        afDeleteEventValue.put("country", UserSession.getInstance().user.getCountry());

        AppsFlyerLib.getInstance().trackEvent(this.outer.activity.getApplicationContext(), "logout", afDeleteEventValue);
        // Any gender other than FEMALE, including a null gender, is reported under the male event
        // name.
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            AppsFlyerLib.getInstance().trackEvent(this.outer.activity.getApplicationContext(), "logout_f", afDeleteEventValue);
        } else {
            AppsFlyerLib.getInstance().trackEvent(this.outer.activity.getApplicationContext(), "logout_m", afDeleteEventValue);
        }

        BasicDialog dialog = BasicDialogFactory.createMessageDialog(this.outer.activity, this.outer.activity.getString(R.string.etc_logout_info1));
        // Only the right button is wired here, and it triggers the actual logout.
        dialog.setRightListener(new LogoutConfirmListener(this));
        dialog.show();
    }
}
