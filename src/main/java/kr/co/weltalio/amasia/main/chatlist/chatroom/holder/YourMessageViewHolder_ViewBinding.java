/*
 * Binds YourMessageViewHolder's seven views from its layout, attaches a
 * YourMessageReTranslateListener to the translate icon, and undoes both on unbind. The icon is
 * also kept in a field of this binding, so unbind can still detach the listener after the holder's
 * references are cleared.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class YourMessageViewHolder_ViewBinding implements Unbinder {
    private YourMessageViewHolder target;

    /**
     * This binding's own reference to the icon, used by unbind to remove the click listener.
     */
    private View translateIconView;

    @UiThread
    public YourMessageViewHolder_ViewBinding(final YourMessageViewHolder target, View source) {
        this.target = target;

        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
        // Plain View lookups for the line and the icon, so no view type is checked.
        target.translateLineView = Utils.findRequiredView(source, R.id.translate_line, "field 'translateLineView'");
        translateIconView = target.translateIconView = Utils.findRequiredView(source, R.id.translate_icon, "field 'translateIconView' and method 'reTranslate'");
        // The listener is given both this binding and the holder.
        translateIconView.setOnClickListener(new YourMessageReTranslateListener(this, target));
        target.translateTextView = Utils.findRequiredViewAsType(source, R.id.translate_textview, "field 'translateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        YourMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.messageTextView = null;
        target.timeTextView = null;
        target.nameTextView = null;
        target.translateLineView = null;
        target.translateIconView = null;
        target.translateTextView = null;

        // This uses the binding's own icon reference because target.translateIconView has already
        // been set to null above.
        translateIconView.setOnClickListener(null);
        translateIconView = null;
    }
}
