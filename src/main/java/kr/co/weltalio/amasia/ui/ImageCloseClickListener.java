/*
 * Forwards a click on the image screen's close button to ImageActivity.clickedXbtn;
 * DebouncingOnClickListener invokes doClick only for clicks that pass its debounce, so rapid
 * repeat taps do not reach the activity twice.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * On click listener for x button at image activity
 */
class ImageCloseClickListener extends DebouncingOnClickListener {
    final ImageActivity_ViewBinding binding;
    final ImageActivity activity;

    ImageCloseClickListener(ImageActivity_ViewBinding binding, ImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickedXbtn();
    }
}
