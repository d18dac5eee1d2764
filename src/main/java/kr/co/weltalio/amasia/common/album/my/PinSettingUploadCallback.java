/*
 * Handles an upload reply for NewAlbumPinSettingActivity with the same steps as
 * NewAlbumUploadCallback. A successful body sends the uploadAlbum event with the user's id,
 * gender, age and country, sets RESULT_OK, shows a toast, hides the loading dialog and finishes
 * the screen.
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

class PinSettingUploadCallback extends AMCallback<AMResponse<JsonElement>> {
    final NewAlbumPinSettingActivity activity;

    PinSettingUploadCallback(NewAlbumPinSettingActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // An unsuccessful body returns at once, so nothing is tracked and the screen stays open.
        if (!response.body().success) { return; }
        Map<String, Object> eventValue = new HashMap();
        eventValue.put("userId", UserSession.getInstance().user.getUserId());
        eventValue.put("gender", UserSession.getInstance().user.getGender());
        eventValue.put("age", UserSession.getInstance().user.getAge());
        eventValue.put("country", UserSession.getInstance().user.getCountry());
        AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "uploadAlbum", eventValue);

        // The result is set before finish, so the screen that started this one receives RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK);
        Toast.makeText(this.activity, this.activity.getString(R.string.my_album_new_pin_uploaded), Toast.LENGTH_SHORT).show();
        this.activity.dismissLoading();
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
