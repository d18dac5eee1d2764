/*
 * Binds MyProfileBaseHolder. After the base binding fills the image and text fields, it looks up
 * the grade views and list title by id, each lookup throwing if the id is missing or the view has
 * the wrong type. It then preloads the item height and the two arrow drawables.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyProfileBaseHolder_ViewBinding extends MemberBaseViewHolder_ViewBinding {
    private MyProfileBaseHolder target;

    @UiThread
    public MyProfileBaseHolder_ViewBinding(MyProfileBaseHolder target, View source) {
        // super runs first, so the profile image, name and description fields are bound before the
        // grade and title views.
        super(target, source);
        this.target = target;

        target.gradeImageView = Utils.findRequiredViewAsType(source,
                R.id.grade_imageview, "field 'gradeImageView'", ImageView.class);
        target.gradeTextView = Utils.findRequiredViewAsType(source,
                R.id.grade_textview, "field 'gradeTextView'", TextView.class);
        target.listTitleTextView = Utils.findRequiredViewAsType(source,
                R.id.list_title_textview, "field 'listTitleTextView'", TextView.class);

        Context context = source.getContext();
        // getDimensionPixelSize converts main_item_height to whole pixels for the current density,
        // rounding any nonzero size up to at least 1.
        target.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.main_item_height);
        // Both arrow states are loaded up front, so the holder can switch between btn_main_arrow
        // and btn_main_arrow_on without reloading.
        target.arrawDrawableOff = ContextCompat.getDrawable(context, R.drawable.btn_main_arrow);
        target.arrawDrawableOn = ContextCompat.getDrawable(context, R.drawable.btn_main_arrow_on);
    }
}
