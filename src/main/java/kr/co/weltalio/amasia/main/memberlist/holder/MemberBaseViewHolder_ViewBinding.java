/*
 * Fills the three MemberBaseViewHolder view fields from the inflated row and clears them again on
 * unbind. Each lookup by id throws an exception naming the field when the view is missing or has
 * another type, so the layout must contain all three ids.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class MemberBaseViewHolder_ViewBinding implements Unbinder {
    private MemberBaseViewHolder target;

    @UiThread
    public MemberBaseViewHolder_ViewBinding(MemberBaseViewHolder target, View source) {
        this.target = target;

        target.profileImgView = Utils.findRequiredViewAsType(source,
                R.id.profile_imageview, "field 'profileImgView'", GradeImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source,
                R.id.name_textview, "field 'nameTextView'", TextView.class);
        target.descTextView = Utils.findRequiredViewAsType(source,
                R.id.desc_textview, "field 'descTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberBaseViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the null check and
        // throws instead of clearing twice.
        this.target = null;

        target.profileImgView = null;
        target.nameTextView = null;
        target.descTextView = null;
    }
}
