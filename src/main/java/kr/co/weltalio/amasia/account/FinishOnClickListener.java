/*
 * Closes the given SplashActivity through its finish method whenever the view this listener is set
 * on is clicked.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final SplashActivity activity;

    FinishOnClickListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
