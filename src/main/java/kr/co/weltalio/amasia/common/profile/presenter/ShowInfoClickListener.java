/*
 * Click handler that opens the offer wall through OfferWallLauncher from the presenter's activity
 * on every click, whichever view was clicked.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.view.View;

import kr.co.weltalio.amasia.util.OfferWallLauncher;

class ShowInfoClickListener implements View.OnClickListener {
    final ProfilePresenter presenter;

    ShowInfoClickListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        OfferWallLauncher.showOfferWall(presenter.activity);
    }
}
