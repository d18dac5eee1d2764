package kr.co.weltalio.amasia.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps currentPage in step with the pager, so a tap on the last guide page closes the screen.
 */
class GuidePageListener implements ViewPager.OnPageChangeListener {

    final GuideImageActivity activity;

    GuidePageListener(GuideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
