/*
 * Base Retrofit callback that reduces each call to two hooks: onResponse(Response) for 2xx replies
 * and onFailure(Throwable) for everything else. When it is built with an activity or fragment, it
 * also hides that activity's loading indicator, and on a transport failure it shows a
 * network-error dialog. With the no-arg constructor those UI steps are skipped. A reply with
 * status 456 goes to forceLogout instead of either hook.
 */
package kr.co.weltalio.amasia.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.GlobalApplication;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AMCallback<T> implements Callback<T> {

    /**
     * Null when the no-arg constructor is used; every UI step below checks it first.
     */
    AMActivity amActivity;

    public AMCallback() {

    }

    public AMCallback(AMActivity amActivity) {
        this.amActivity = amActivity;
    }

    public AMCallback(AMFragment amFragment) {
        // getActivity() is read once here, so if the fragment is not attached yet, amActivity
        // stays null and the UI steps are skipped.
        this.amActivity = (AMActivity) amFragment.getActivity();
    }

    /**
     * Uses the application's current context rather than amActivity, so it also works for
     * callbacks built without an activity. The dialog's right button gets an ExitAppClickListener
     * bound to this callback.
     */
    public void forceLogout() {
        Log.e("AMCAllback", "force logout");
        Context context = GlobalApplication.getInstance().getCurrentContext();
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(context, context.getString(R.string.force_logout_text));
        dialog.setRightListener(new ExitAppClickListener(AMCallback.this));
        dialog.show();
    }

    public abstract void onResponse(Response<T> response);
    public abstract void onFailure(Throwable t);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (amActivity != null) {
            BasicDialog dialog;
            // Activity.isDestroyed() exists only from API 17, so older devices skip the destroyed
            // check and touch the activity unconditionally.
            if (Build.VERSION.SDK_INT >= 17) {
                t.printStackTrace();
                if (!amActivity.isDestroyed()) {
                    amActivity.dismissLoading();

                    dialog = BasicDialogFactory.createMessageDialog(amActivity,
                            amActivity.getResources().getString(R.string.not_connect_network));
                    dialog.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            return;
                        }
                    });
                    dialog.show();
                }
            } else {
                t.printStackTrace();
                amActivity.dismissLoading();

                dialog = BasicDialogFactory.createMessageDialog(amActivity,
                        amActivity.getResources().getString(R.string.not_connect_network));
                dialog.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        return;
                    }
                });
                dialog.show();
            }
        }

        // Runs whether or not a dialog was shown, so subclasses see every transport failure.
        onFailure(t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Checked before anything else: a 456 reply leaves the loading indicator up and calls
        // neither hook.
        if (response.code() == 456) {
            forceLogout();
            return;
        }
        if (amActivity != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                if (!amActivity.isDestroyed()) {
                    amActivity.dismissLoading();
                }
            } else {
                amActivity.dismissLoading();
            }
        }

        // Non-2xx replies reach the same onFailure(Throwable) hook as transport errors, but
        // without the network dialog. The message is the raw error body text, or the HTTP reason
        // phrase if reading the body throws IOException.
        if (response.isSuccessful()) {
            onResponse(response);
        } else {
            String message;
            try {
                message = response.errorBody().string();
            } catch (IOException e) {
                message = response.message();
            }
            onFailure(new Throwable(message));
        }
    }
}
