package kr.co.weltalio.amasia.ui;

import android.view.View;

class GuideImageClickListener implements View.OnClickListener {

    final GuideImageActivity activity;

    GuideImageClickListener(GuideImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only a tap on the last page closes, e.g. with 4 images only currentPage 3; taps on
        // earlier pages do nothing.
        if (activity.currentPage == activity.imageResIds.length - 1) {
            activity.logDebug("ok");
            activity.finish();
        }
    }

}
