package kr.co.weltalio.amasia.account;

import android.view.View;

/**
 * The age screen's action bar button returns the typed age.
 */
class AgeDoneClickListener implements View.OnClickListener {
    final SignupInfoAgeActivity activity;

    AgeDoneClickListener(SignupInfoAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitAge();
    }
}
