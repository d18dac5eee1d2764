/*
 * Keeps the banner page counter in step with the pager: each page selection writes the new page's
 * number into the fragment's counter text, while scroll progress and scroll state are ignored.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.support.v4.view.ViewPager;

class EventBannerPageChangeListener implements ViewPager.OnPageChangeListener {
    EventBannerPageChangeListener(MemberGridFragment f) {
        this.fragment = f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages count from 1 next to the "/ n" total.
        this.fragment.bannerCurrentTextView.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    final MemberGridFragment fragment;
}
