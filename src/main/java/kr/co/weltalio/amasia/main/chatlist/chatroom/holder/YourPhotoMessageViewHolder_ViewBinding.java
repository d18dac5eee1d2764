/*
 * Assigns YourPhotoMessageViewHolder's six views from the layout, and also loads the two
 * auto-delete drawables and the two status strings from the same context. unbind clears only the
 * view fields; the drawables and strings stay on the holder.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class YourPhotoMessageViewHolder_ViewBinding implements Unbinder {
    private YourPhotoMessageViewHolder target;

    @UiThread
    public YourPhotoMessageViewHolder_ViewBinding(YourPhotoMessageViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type.
        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
        target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'photoImageView'", ImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
        target.autoDeleteImageView = Utils.findRequiredViewAsType(source, R.id.auto_delete_imageview, "field 'autoDeleteImageView'", ImageView.class);

        // Drawables and strings are resolved from the item view's context, so they follow its
        // theme and configuration.
        final Context context = source.getContext();
        final Resources res = context.getResources();

        // The holder shows the on icon for unexpired photos and the other icon for expired ones,
        // in both bind and bindStatus.
        target.autoDeleteOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete_on);
        target.autoDeleteOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete);
        // readyText is the status shown for unexpired photos, and expiredText the status for
        // expired ones.
        target.readyText = res.getString(R.string.chat_room_touch_check);
        target.expiredText = res.getString(R.string.chat_room_photo_expired);
    }

    @Override
    public void unbind() {
        YourPhotoMessageViewHolder target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.photoImageView = null;
        target.timeTextView = null;
        target.nameTextView = null;
        target.statusTextView = null;
        target.autoDeleteImageView = null;
    }
}
