/*
 * Keeps the emoticon dialog's page-indicator dots in step with its pager. When a page is selected,
 * the dot at that index gets the on drawable and every other dot gets the off drawable.
 */
package kr.co.weltalio.amasia.ui;

import android.support.v4.view.ViewPager;

class EmoticonPageListener implements ViewPager.OnPageChangeListener {

    final EmoticonDialog dialog;

    EmoticonPageListener(EmoticonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dialog.dots.length; i++) {
            dialog.dots[i].setImageDrawable(i == position ? dialog.dotOn : dialog.dotOff);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
