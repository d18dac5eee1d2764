/*
 * Abstract base for own-profile holders. It adds a grade icon and text, a list title, an item
 * height and on/off arrow drawables to the member base views.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MyProfileBaseHolder extends MemberBaseViewHolder {

    ImageView gradeImageView;

    TextView gradeTextView;

    TextView listTitleTextView;

    int itemHeight;
    Drawable arrawDrawableOn;
    Drawable arrawDrawableOff;

    protected MyProfileBaseHolder() {
        super(null);
    }
}
