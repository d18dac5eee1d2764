/*
 * Supplies ViewPager pages for the image details screen, one page for each entry in the activity's
 * imageUrls list. Each page is an inflated item layout whose zoomable PhotoView Glide fills from
 * the URL. The page view itself is the key object, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package kr.co.weltalio.amasia.common.profile;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.github.chrisbanes.photoview.PhotoView;

import kr.co.weltalio.amasia.R;

class ImageDetailsPagerAdapter extends PagerAdapter {
  final ProfileBackgroundImageDetailsActivity activity;

  ImageDetailsPagerAdapter(ProfileBackgroundImageDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // The count is read live from the list, so a change to imageUrls reaches the pager only after
    // notifyDataSetChanged.
    return activity.imageUrls.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = activity.inflater.inflate(R.layout.item_image, null);
    PhotoView imageView = (PhotoView) view.findViewById(R.id.imageview);

    // Load the image at this position into the zoomable view
    Glide.with(activity).load(activity.imageUrls.get(position)).into(imageView);

    container.addView(view);

    return view;
  }
}
