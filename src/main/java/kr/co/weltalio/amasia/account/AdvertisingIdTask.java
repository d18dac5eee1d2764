/*
 * Looks up the device's advertising ID on an AsyncTask background thread. When no ID comes back,
 * it falls back to the Android ID. On the UI thread it writes the result into UserSession's
 * pendingEmail field. The SplashActivity passed in supplies the application context for the lookup
 * and the content resolver for the fallback.
 */
package kr.co.weltalio.amasia.account;

import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import app.session.UserSession;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    final SplashActivity activity;

    AdvertisingIdTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {

        // Stays null unless getId succeeds, and a null or empty value sends control into the
        // Android ID fallback below.
        String adIdInfo = null;
        AdvertisingIdClient.Info adId = null;
        try {
            adId = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When every lookup above failed, adId is still null, so getId throws
        // NullPointerException; catching it here lets control reach the fallback.
        try {
            adIdInfo = adId.getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Fall back to the Android ID when no advertising ID is available
        if (adIdInfo == null || adIdInfo.isEmpty()) {
            String uuid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.d("uuid", uuid);
            adIdInfo = uuid;
        }

        return adIdInfo;
    }

    @Override
    protected void onPostExecute(String result) {
        // Only a non-null result overwrites pendingEmail; a null leaves whatever value the session
        // already held.
        if(result != null) {
            Log.d("ADID", result);
            UserSession.getInstance().pendingEmail = result;
        }
    }
}
