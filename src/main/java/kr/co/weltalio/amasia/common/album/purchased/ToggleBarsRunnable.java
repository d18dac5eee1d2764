/*
 * Shows or hides the image viewer's top bar, bottom bar and counter together, taking the top bar's
 * current state as the reference, and then resets the activity's tap state.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

class ToggleBarsRunnable implements Runnable {
    final PurchasedAlbumImageActivity activity;

    ToggleBarsRunnable(PurchasedAlbumImageActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        int visibility;

        // Any state other than VISIBLE, including GONE, counts as hidden, so the three views come
        // back visible together.
        if (activity.topView.getVisibility() == View.VISIBLE) {
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }
        activity.topView.setVisibility(visibility);
        activity.bottomView.setVisibility(visibility);
        activity.countTextView.setVisibility(visibility);

        // After the toggle these three fields are reset together, so the activity's tap state
        // starts over before the next tap.
        activity.lastTouchTime = 0L;
        activity.mHandler = null;
        activity.tapRunnable = null;
    }
}
