/*
 * Click handler that passes every click to the presenter's checkPreferencePaid2 without checking
 * which view was clicked.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.view.View;

class ProfileActionClickListener implements View.OnClickListener {
    final ProfilePresenter presenter;

    ProfileActionClickListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.checkPreferencePaid2();
    }
}
