/*
 * Tracks paging in the image details viewer. Each newly selected page index is written back to the
 * activity's initialPosition, and the flag image is visible only while that page equals the
 * activity's currentPosition.
 */
package kr.co.weltalio.amasia.common.profile;

import android.support.v4.view.ViewPager;
import android.view.View;

class ImageDetailsPageListener implements ViewPager.OnPageChangeListener {
  final ProfileBackgroundImageDetailsActivity activity;

  ImageDetailsPageListener(ProfileBackgroundImageDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    activity.initialPosition = position;
    if (activity.currentPosition == position) {
      activity.flagImg.setVisibility(View.VISIBLE);
    } else {
      activity.flagImg.setVisibility(View.GONE);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
