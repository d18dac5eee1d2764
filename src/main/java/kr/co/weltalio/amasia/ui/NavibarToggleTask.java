/*
 * Flips ImageActivity's image navibar between VISIBLE and INVISIBLE when run, then resets
 * lastTouchTime to 0 and nulls mHandler and hideRunnable on the activity.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

/**
 * Runnable task toggling the navibar visibility
 */
class NavibarToggleTask implements Runnable {
    final ImageActivity imageActivity;

    NavibarToggleTask(ImageActivity activity) {
        this.imageActivity = activity;
    }

    @Override
    public void run() {
        // Anything not VISIBLE, including GONE, becomes VISIBLE.
        imageActivity.imageNavibar.setVisibility(imageActivity.imageNavibar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        imageActivity.lastTouchTime = 0L;
        imageActivity.mHandler = null;
        imageActivity.hideRunnable = null;
    }
}
