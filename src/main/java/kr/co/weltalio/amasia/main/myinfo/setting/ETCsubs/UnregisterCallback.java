/*
 * Handles the server reply to an unregister request from UnregisterActivity. On a response, it
 * logs withdrawal events to the Facebook, Adbrix and AppsFlyer analytics libraries, split by the
 * session user's gender. It then shows a dialog that back presses and outside touches cannot
 * dismiss, and whose right button runs the activity's unregisterListener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import com.appsflyer.AppsFlyerLib;
import com.igaworks.adbrix.IgawAdbrix;

import java.util.HashMap;
import java.util.Map;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import app.session.UserSession;
import com.google.gson.JsonElement;

import retrofit2.Response;

class UnregisterCallback extends AMCallback<AMResponse<JsonElement>> {

    final UnregisterActivity activity;

    /**
     * activity supplies the context for the analytics calls and the dialog; parent is handed to
     * AMCallback.
     */
    UnregisterCallback(UnregisterActivity activity, AMActivity parent) {
        super(parent);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {

        final com.facebook.appevents.AppEventsLogger logger = com.facebook.appevents.AppEventsLogger.newLogger(activity);
        // Any gender other than Gender.FEMALE, including a null one, takes the male branch.
        if(UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            logger.logEvent("withdraw_f");
            IgawAdbrix.firstTimeExperience("withdrawal_f"); /* 회원탈퇴 */
        } else {
            logger.logEvent("withdraw_m");
            IgawAdbrix.firstTimeExperience("withdrawal_m"); /* 회원탈퇴 */
        }

        // The same map goes to both AppsFlyer events below, so each carries the userId, gender,
        // age and country read from the session at this moment.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("userId", UserSession.getInstance().user.getUserId());
        eventValue.put("gender" , UserSession.getInstance().user.getGender());
        eventValue.put("age",UserSession.getInstance().user.getAge());
        eventValue.put("country" , UserSession.getInstance().user.getCountry());

        // A general "deactivate" event is sent on every response, followed by a gender-specific
        // one.
        AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "deactivate", eventValue);

        // 회원 탈퇴
        if(UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "deactivate_f", eventValue);
        } else {
            AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "deactivate_m", eventValue);
        }

        String text = activity.getResources().getString(R.string.etc_unregister_dialog_info2);
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(activity, text);
        dialog.setRightListener(activity.unregisterListener);
        // With both flags off, the dialog can be closed only through its buttons, so the right
        // button's unregisterListener is the expected way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
