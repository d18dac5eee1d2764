/*
 * Moves the banner pager forward one page on the handler's thread and wraps from the last page to
 * the first.
 */
package kr.co.weltalio.amasia.main.membergrid;

class BannerAutoSlideTask implements Runnable {

    BannerAutoSlideTask(BannerAutoSlideLoop lp) {
        this.autoSlide = lp;
    }

    @Override
    public void run() {

        if (this.autoSlide.fragment.bannerViewPager.getAdapter() != null) {
            int curPos = (this.autoSlide.fragment.bannerViewPager.getCurrentItem() + 1) % this.autoSlide.fragment.bannerViewPager.getAdapter().getCount();
            this.autoSlide.fragment.bannerViewPager.setCurrentItem(curPos, curPos != 0);
        }
    }

    final BannerAutoSlideLoop autoSlide;
}
