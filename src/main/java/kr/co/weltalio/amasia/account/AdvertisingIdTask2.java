/*
 * Fetches the device advertising ID off the main thread, then logs it on the UI thread and stores
 * it in the session's pendingEmail field. doInBackground queries the advertising ID client with
 * the activity's application context, and its return value becomes onPostExecute's argument.
 */
package kr.co.weltalio.amasia.account;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

import app.session.UserSession;

class AdvertisingIdTask2 extends AsyncTask<Void, Void, String> {
    final IntroActivity activity;

    AdvertisingIdTask2(IntroActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
        } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch ( com.google.android.gms.common.GooglePlayServicesRepairableException f) {
            f.printStackTrace();
        }

        // adInfo is still null when any catch above ran, so the null pointer catch here turns
        // every lookup failure into a null result, which is then stored.
        String hashedId = null;
        try {
            hashedId = adInfo.getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return hashedId;
    }

    @Override
    protected void onPostExecute(String adid) {
        Log.d("ADID", String.valueOf(adid));
        UserSession.getInstance().pendingEmail = adid;
    }

}
