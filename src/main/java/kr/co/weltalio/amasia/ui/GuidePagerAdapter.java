/*
 * Fills the guide screen's pager with one page per drawable id in activity.imageResIds. Each page
 * is inflated from item_guide_image, its image is loaded with Glide, and the image view gets the
 * activity's shared click listener. Each page object is the inflated view itself, matched by
 * identity in isViewFromObject.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kr.co.weltalio.amasia.R;

class GuidePagerAdapter extends PagerAdapter {

    final GuideImageActivity activity;

    GuidePagerAdapter(GuideImageActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = activity.inflater.inflate(R.layout.item_guide_image, null);

        ImageView imageView = (ImageView) v.findViewById(R.id.imageview);
        // Glide receives the base context rather than the activity, so it does not tie this load
        // to the activity's lifecycle.
        Glide.with(activity.getBaseContext()).load(activity.imageResIds[position]).into(imageView);
        imageView.setOnClickListener(activity.clickListener);

        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
