/*
 * Updates the image viewer's overlay when the pager settles on a page. The flag view is shown only
 * on the first page, and the counter text shows the one-based position over the number of image
 * URLs.
 */
package kr.co.weltalio.amasia.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

class ImagePageListener implements ViewPager.OnPageChangeListener {

    final ImageActivity activity;

    ImagePageListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.imgFlag.setVisibility((position == 0) ?  View.VISIBLE : View.INVISIBLE);
        // For example, the third of five images gives position 2 and the text 3/5.
        activity.imageText.setText((1 + position) + "/" + activity.imageUrls.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
