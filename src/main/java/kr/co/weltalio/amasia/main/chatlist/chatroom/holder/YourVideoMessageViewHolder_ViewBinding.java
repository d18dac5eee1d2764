/*
 * Fills a YourVideoMessageViewHolder's fields from its item view and the app resources, and clears
 * the view fields again on unbind. It runs inside the base holder's constructor through
 * ButterKnife.bind, before the holder can be bound to any message.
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

public class YourVideoMessageViewHolder_ViewBinding implements Unbinder {
	private YourVideoMessageViewHolder target;

	@UiThread
	public YourVideoMessageViewHolder_ViewBinding(YourVideoMessageViewHolder target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the field if the ID is missing or the view has
		// the wrong type. Every layout used with this holder therefore needs all six IDs.
		target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
		target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'photoImageView'", ImageView.class);
		target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
		target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
		target.autoDeleteImageView = Utils.findRequiredViewAsType(source, R.id.auto_delete_imageview, "field 'autoDeleteImageView'", ImageView.class);

		// The drawables and strings are read once per holder from the item view's context. unbind
		// does not clear them.
		Context context = source.getContext();
		Resources res = context.getResources();
		// The filled auto-delete icon is used while the video has not expired. The plain one is
		// used once it has.
		target.autoDeleteOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete_on);
		target.autoDeleteOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete);
		target.readyText = res.getString(R.string.chat_room_touch_check);
		target.expiredText = res.getString(R.string.chat_room_photo_expired);
	}

	/**
	 * Can run only once. A second call throws because target was cleared on the first.
	 */
	@Override
	public void unbind() {
		YourVideoMessageViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any repeat call fail at the guard above, before any field is
		// touched again.
		this.target = null;

		// Only view references are nulled here. The drawables and strings stay on the holder.
		target.profileImageView = null;
		target.photoImageView = null;
		target.timeTextView = null;
		target.nameTextView = null;
		target.statusTextView = null;
		target.autoDeleteImageView = null;
	}
}
