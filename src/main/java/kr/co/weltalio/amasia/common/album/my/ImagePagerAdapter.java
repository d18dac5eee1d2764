/*
 * Pages through the images of the album held by MyAlbumImageActivity. The page count is the
 * album's total count, and each page inflates an item layout and loads the image at its position
 * into a zoomable PhotoView with Glide. For video albums each page shows a play button and a tap
 * on the image launches the player; otherwise the button is hidden and the tap handler removed.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.github.chrisbanes.photoview.PhotoView;

import kr.co.weltalio.amasia.R;

class ImagePagerAdapter extends PagerAdapter {

    final MyAlbumImageActivity activity;

    ImagePagerAdapter(MyAlbumImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Pages index into getImages(), so this count must not exceed that array's length.
        return activity.album.getTotalCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own root view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.inflater.inflate(R.layout.item_image, null);
        PhotoView imageView = view.findViewById(R.id.imageview);
        Glide.with(activity)
                .load(activity.album.getImages()[position])
                .into(imageView);

        if(activity.album.isVideo()) {
            view.findViewById(R.id.play_btn).setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new VideoPlayClickListener(this));
        } else {
            view.findViewById(R.id.play_btn).setVisibility(View.GONE);
            imageView.setOnClickListener(null);
        }

        // The page must be added to the container here; destroyItem removes the same view object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
