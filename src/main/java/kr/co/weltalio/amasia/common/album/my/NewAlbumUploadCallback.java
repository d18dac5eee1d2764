/*
 * Handles the server reply to an album upload from NewAlbumPinSettingActivity. On a successful
 * body it reports an uploadAlbum event to AppsFlyer with the user's id, gender, age and country.
 * It then sets RESULT_OK, shows the uploaded toast, hides the loading dialog and closes the
 * screen.
 */
package kr.co.weltalio.amasia.common.album.my;

import com.google.gson.JsonElement;

import android.app.Activity;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;

import retrofit2.Response;

/**
 * Completes the new-album screen when the upload call reports success. activity is the screen to
 * close; amActivity goes only to the base callback.
 */
class NewAlbumUploadCallback extends AMCallback<AMResponse<JsonElement>> {
    final NewAlbumPinSettingActivity activity;

    NewAlbumUploadCallback(NewAlbumPinSettingActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // An unsuccessful body stops here, so no event is sent, no result is set and the screen
        // stays open.
        if (!response.body().success) { return; }
        /* Appsflyer Start */
        Map<String, Object> eventValue = new HashMap();
        // All four values are read from the session's current user at the time of the reply.
        eventValue.put("userId", UserSession.getInstance().user.getUserId());
        eventValue.put("gender", UserSession.getInstance().user.getGender());
        eventValue.put("age", UserSession.getInstance().user.getAge());
        eventValue.put("country", UserSession.getInstance().user.getCountry());
        // The application context is passed to AppsFlyer rather than the activity that is about to
        // finish.
        AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "uploadAlbum", eventValue);
        /* Appsflyer End */

        this.activity.setResult(Activity.RESULT_OK);
        Toast.makeText(this.activity, this.activity.getString(R.string.my_album_new_pin_uploaded), Toast.LENGTH_SHORT).show();
        this.activity.dismissLoading();
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
