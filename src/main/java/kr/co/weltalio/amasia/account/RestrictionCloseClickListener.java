package kr.co.weltalio.amasia.account;

import android.view.View;

/**
 * Closes every screen of the app from the suspension notice.
 */
class RestrictionCloseClickListener implements View.OnClickListener {
    final UsageRestrictionActivity activity;

    RestrictionCloseClickListener(UsageRestrictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
