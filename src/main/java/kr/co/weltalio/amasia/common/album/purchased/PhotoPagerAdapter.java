/*
 * Supplies the pages of the purchased-image viewer pager: one page per album position, each a
 * zoomable PhotoView filled by Glide. Video albums also get a play overlay and tap-to-play. Every
 * call reads the album from the owning activity's albumModel, so that model must be set before the
 * pager asks for its count or items.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import kr.co.weltalio.amasia.R;

class PhotoPagerAdapter extends PagerAdapter {
    final PurchasedAlbumImageActivity activity;

    PhotoPagerAdapter(PurchasedAlbumImageActivity a) {
        super();
        activity = a;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count comes from the album's total count, while instantiateItem indexes getImages()
        // by position, so the two must agree.
        return activity.albumModel.getAlbum().getTotalCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = activity.inflater.inflate(R.layout.item_image, null);
        PhotoView imageView = v.findViewById(R.id.imageview);

        Glide.with(activity)
                .load(activity.albumModel.getAlbum().getImages()[position])
                .into(imageView);

        // The video flag belongs to the whole album, so every page of a video album shows the play
        // button and gets the launcher. Image albums get the button hidden and the listener
        // cleared.
        if (activity.albumModel.getAlbum().isVideo()) {
            v.findViewById(R.id.play_btn).setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new VideoClickListener(this));
        } else {
            v.findViewById(R.id.play_btn).setVisibility(View.GONE);
            imageView.setOnClickListener(null);
        }

        container.addView(v);

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as its key, so an identity check
        // is enough here.
        return view == object;
    }
}
