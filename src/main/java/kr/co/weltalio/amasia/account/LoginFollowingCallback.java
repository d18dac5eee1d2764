/*
 * Ends the login load chain by hiding the loading indicator and opening the main screen, whether
 * the following list loaded or failed.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;

import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;

/**
 * Following list manager callback
 */
class LoginFollowingCallback implements FollowingManager.LoadCallback {
    final LoginActivity activity;

    LoginFollowingCallback(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess() {
        activity.dismissLoading();
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the login screen from the back stack, so back from the
        // main screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure() {
        onSuccess();
    }
}
