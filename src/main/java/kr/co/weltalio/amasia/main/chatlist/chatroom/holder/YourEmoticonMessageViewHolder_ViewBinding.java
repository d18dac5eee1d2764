/*
 * Assigns YourEmoticonMessageViewHolder's profile, emoticon image, time and name views from the
 * layout and clears them on unbind. profile_imageview must be a GradeImageView, because that type
 * is requested for the lookup.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class YourEmoticonMessageViewHolder_ViewBinding implements Unbinder {
    private YourEmoticonMessageViewHolder target;

    @UiThread
    public YourEmoticonMessageViewHolder_ViewBinding(YourEmoticonMessageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message.
        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
        target.messageImageView = Utils.findRequiredViewAsType(source, R.id.message_imageview, "field 'messageImageView'", ImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        YourEmoticonMessageViewHolder target = this.target;
        // target is nulled before the fields, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.messageImageView = null;
        target.timeTextView = null;
        target.nameTextView = null;
    }
}
