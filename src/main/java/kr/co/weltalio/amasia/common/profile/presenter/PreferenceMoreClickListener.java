/*
 * Handles clicks on the "more" link in the other user's preference section; each click opens the
 * full preference screen for the profile user's id.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.view.View;

class PreferenceMoreClickListener implements View.OnClickListener {
    final OtherProfilePresenter presenter;

    PreferenceMoreClickListener(OtherProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // open preferences
        presenter.openPreferences();
    }
}
