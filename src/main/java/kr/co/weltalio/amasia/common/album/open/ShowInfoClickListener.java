/*
 * Opens the offer wall over the activity through OfferWallLauncher each time its view is tapped.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

import kr.co.weltalio.amasia.util.OfferWallLauncher;

class ShowInfoClickListener implements View.OnClickListener {
    final OpenAlbumActivity activity;

    ShowInfoClickListener(OpenAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfferWallLauncher.showOfferWall(activity);
    }
}
