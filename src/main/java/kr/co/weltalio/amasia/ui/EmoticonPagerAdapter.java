/*
 * Fills the emoticon dialog's pager with pages of eight emoticons each. The page count comes from
 * the dialog, and each page is inflated from item_emoticon with its slots filled by
 * dialog.getEmoticon(page, slot). Each slot keeps its Emoticon as the view tag and shares the
 * dialog's click listener, so a tap can be traced back to the emoticon. Each page object is the
 * inflated view itself, added to and removed from the container.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.Emoticon;

class EmoticonPagerAdapter extends PagerAdapter {

    final EmoticonDialog dialog;

    EmoticonPagerAdapter(EmoticonDialog dialog) {
        super();

        this.dialog = dialog;

    }

    @Override
    public int getCount() {
        return dialog.getPageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v = null;


        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // view gets its layout params only when the container adds it below.
        v = dialog.inflater.inflate(R.layout.item_emoticon, null);

        ImageView[] imageViews = new ImageView[8];

        imageViews[0] = (ImageView) v.findViewById(R.id.img0);
        imageViews[1] = (ImageView) v.findViewById(R.id.img1);
        imageViews[2] = (ImageView) v.findViewById(R.id.img2);
        imageViews[3] = (ImageView) v.findViewById(R.id.img3);
        imageViews[4] = (ImageView) v.findViewById(R.id.img4);
        imageViews[5] = (ImageView) v.findViewById(R.id.img5);
        imageViews[6] = (ImageView) v.findViewById(R.id.img6);
        imageViews[7] = (ImageView) v.findViewById(R.id.img7);

        // All eight slots are always filled, so getEmoticon must return a non-null emoticon for
        // every slot of every page.
        for (int i = 0; i < imageViews.length; i++) {
            ImageView iv = imageViews[i];
            Emoticon emoticon = dialog.getEmoticon(position, i);
            iv.setImageBitmap(emoticon.getImage(dialog.context));
            iv.setTag(emoticon);
            iv.setOnClickListener(dialog.clickListener);
        }

        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as changed, so a notifyDataSetChanged on this
        // adapter rebuilds all pages instead of keeping the old ones.
        return POSITION_NONE;
    }

}
