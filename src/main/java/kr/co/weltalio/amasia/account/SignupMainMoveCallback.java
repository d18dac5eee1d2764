/*
 * Finishes signup once the subscribe list load ends, on success or failure, by opening the main
 * screen as a new task with fromRegister set to true. The activity is reached through the signup
 * response callback that creates this listener.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;

import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.MainActivity;

class SignupMainMoveCallback implements SubscribeManager.SubscribeListListener {
    final SignupMaleResponseCallback callback;

    SignupMainMoveCallback(SignupMaleResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(callback.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("fromRegister", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        callback.activity.startActivity(intent);
    }

    @Override
    public void onFailure() {
        onSuccess();
    }
}
