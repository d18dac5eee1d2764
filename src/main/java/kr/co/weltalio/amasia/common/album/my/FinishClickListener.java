/*
 * Closes NewAlbumActivity on a tap by calling finish, without setting any result for the screen
 * that launched it.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final NewAlbumActivity activity;

    FinishClickListener(NewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
