/*
 * Supplies the ViewPager pages for ImageActivity, one per entry in imageActivity.imageUrls.
 * instantiateItem inflates item_image, has Glide load that position's URL into a zoomable
 * PhotoView, adds the view to the container and returns the same view as the page key.
 * isViewFromObject compares by identity and destroyItem casts the key back to a View, so both rely
 * on that key being the inflated view itself. When the activity's fromChatroom flag is set, each
 * page also shows the chat-room overlay and its close button.
 */
package kr.co.weltalio.amasia.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;

import kr.co.weltalio.amasia.R;

/**
 * Pager Adapter using data source of ImageActivity object
 */
class ImagePagerAdapter extends PagerAdapter {
    final ImageActivity imageActivity;

    /**
     * Initialize outer this pointer
     * @param activity outer this pointer
     */
    ImagePagerAdapter(ImageActivity activity) {
        this.imageActivity = activity;
    }

    @Override
    public int getCount() {
        // The count is read from the array on every call, so imageUrls must be set before the
        // pager first asks for it.
        return imageActivity.imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Initialize current bottom overlay setting
     * @param view href of current overlay view
     */
    private void initOverlay(View view) {
        LinearLayout chatRoomView = (LinearLayout) view.findViewById(R.id.chat_room_view);
        ImageButton chatRoomAutoDeleteBtn = (ImageButton) view.findViewById(R.id.chat_room_auto_delete_btn);
        chatRoomAutoDeleteBtn.setVisibility(View.VISIBLE);
        chatRoomView.setVisibility(View.VISIBLE);
        ImageView profileImageView = (ImageView) view.findViewById(R.id.profile_imageview);
        TextView nameTextView = (TextView) view.findViewById(R.id.name_textview);
        TextView timeTextView = (TextView) view.findViewById(R.id.time_textview);

        // Each page's close button gets its own FinishClickListener bound to this adapter.
        view.findViewById(R.id.close_btn).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent because the view is added to the container explicitly just
        // below.
        View view = imageActivity.inflater.inflate(R.layout.item_image, null);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.imageview);
        Glide.with(imageActivity)
                .load(imageActivity.imageUrls[position]).into(imageView);

        if(imageActivity.fromChatroom) {
            initOverlay(view);
        }

        container.addView(view);
        return view;
    }
}
