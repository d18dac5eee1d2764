/*
 * Completes a pin-amount save for MyPinSettingActivity: on response it copies activity.pin into
 * the session user's chat pin, then runs the supplied callback, or shows the activity's toast when
 * no callback was given.
 */
package kr.co.weltalio.amasia.ui;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;

import retrofit2.Response;

/**
 * Callback for updating pin amount
 */
class PinSaveCallback extends AMCallback<AMResponse<UserModel>> {
    final MyPinSettingActivity activity;
    final Runnable callback;

    PinSaveCallback(MyPinSettingActivity activity, AMActivity parent, Runnable callback) {
        super(parent);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        UserSession.getInstance().user.setChatPin(activity.pin);
        // With a null callback the toast is the only feedback after a save.
        if(callback != null) {
            callback.run();
        } else {
            activity.toast.show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
