package kr.co.weltalio.amasia.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ImagePagerAdapter host;

    FinishClickListener(ImagePagerAdapter host) {
        this.host = host;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Closes the adapter's activity on any click, whichever page was tapped.
        host.imageActivity.finish();
    }

}
