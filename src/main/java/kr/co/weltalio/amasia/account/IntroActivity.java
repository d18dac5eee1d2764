/*
 * Sets up the fullscreen intro screen and starts an AdvertisingIdTask2 for this activity. It also
 * records a brand, model and manufacturer string in UserSession. Its two click handlers send the
 * user to LoginActivity or SignupAgreementActivity.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * Intro activity which gives options of signing up or logging in
 */
public class IntroActivity extends AMActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window setup runs before super.onCreate and before the layout is inflated by
        // setContentView.
        setFullscreen();
        hideActionBar();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        startAdvertisingIdTask();
        logDeviceInfo();
    }

    private void startAdvertisingIdTask() {
        AdvertisingIdTask2 task = new AdvertisingIdTask2(this);
        task.execute();
    }

    private void logDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(Build.BRAND).append(", ");
        builder.append(Build.MODEL).append(", ");
        builder.append(Build.MANUFACTURER);
        // With BRAND "b", MODEL "m" and MANUFACTURER "x" the result is "b, m, x";
        // LoginActivity.sendDeviceInfo later sends this pendingPassword value as deviceInfo.
        final String result = builder.toString();

        Log.d("ADID", result);
        UserSession.getInstance().pendingPassword = result;
    }

    public void onLoginClicked(View view) {
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
    }

    public void onSignupClicked(View view) {
        Intent intent = new Intent(getBaseContext(), SignupAgreementActivity.class);
        startActivity(intent);
    }
}
