/*
 * Handles the server's reply to a male signup request. On success it makes the new user the
 * session user, empties the chat, block, following, message and user pool caches, and saves the
 * credentials to prefs. It then reports signup events when autoLogin is set and loads the
 * subscribe list, whose callback opens the main screen. A rejected body shows the server's error
 * message in a dialog, and a failed call shows the IP restriction message.
 */
package kr.co.weltalio.amasia.account;

import android.os.Bundle;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.igaworks.adbrix.IgawAdbrix;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.MessageCache;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

/**
 * Signup response callback
 */
class SignupMaleResponseCallback extends AMCallback<AMResponse<UserModel>> {
    final SignupMaleInfoActivity activity;

    SignupMaleResponseCallback(SignupMaleInfoActivity activity, AMActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // Every transport failure, whatever its cause, is reported with the same IP restriction
        // message.
        BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.signup_ip_restricted)).show();
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if(response.body().success) {
            UserSession.getInstance().user = response.body().data;
            // The caches are cleared right after the session user is replaced, so data held for an
            // earlier account on this device is not carried into the new one.
            ChatListManager.getInstance().clear();
            BlockManager.getInstance().clear();
            FollowingManager.getInstance().clearFollowings();
            MessageCache.getInstance().clearAll();
            GlobalUserPool.getInstance().reset();

            // The pref keys come from the session's userIdKey and userPwdKey fields, while the
            // login callback writes the literal keys userId and userPwd.
            AmasiaPrefs.getInstance().putString(UserSession.getInstance().userIdKey, UserSession.getInstance().user.getUserId());
            AmasiaPrefs.getInstance().putString(UserSession.getInstance().userPwdKey, UserSession.getInstance().user.getPassword());

            // Signup events are sent only when autoLogin is set in the session; with it off, the
            // user is still stored and the main screen still opens.
            if (UserSession.getInstance().autoLogin) {
                com.crashlytics.android.answers.Answers answers = com.crashlytics.android.answers.Answers.getInstance();
                com.crashlytics.android.answers.SignUpEvent event = new com.crashlytics.android.answers.SignUpEvent();
                event.putMethod("App");
                event.putSuccess(true);
                event.putCustomAttribute("userId", UserSession.getInstance().user.getUserId());
                event.putCustomAttribute("gender", UserSession.getInstance().user.getGender().toString());
                answers.logSignUp(event);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                bundle.putString("userId", UserSession.getInstance().user.getUserId());
                bundle.putString("gender", UserSession.getInstance().user.getGender().toString());
                analytics.logEvent("signup", bundle);
                analytics.logEvent("m_signup", bundle);

                com.facebook.appevents.AppEventsLogger.newLogger(activity).logEvent("signup_m");
                IgawAdbrix.firstTimeExperience("signup_m");
                IgawAdbrix.retention("signup");

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("userId", UserSession.getInstance().user.getUserId());
                // This map holds the raw gender, age and country values, while the Answers and
                // Firebase events above use the gender's string form.
                eventValue.put("gender", UserSession.getInstance().user.getGender());
                eventValue.put("age", UserSession.getInstance().user.getAge());
                eventValue.put("country", UserSession.getInstance().user.getCountry());
                AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
                AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "signup_m", eventValue);

            }

            // Navigation waits for the subscribe list to load, and SignupMainMoveCallback opens
            // the main screen on either outcome.
            SubscribeManager.getInstance().loadSubscribeList(new SignupMainMoveCallback(SignupMaleResponseCallback.this));

        } else {
            activity.logDebug("-------------- " + response.body().errMessage);
            BasicDialogFactory.createMessageDialog(activity, response.body().errMessage).show();
        }

    }
}
