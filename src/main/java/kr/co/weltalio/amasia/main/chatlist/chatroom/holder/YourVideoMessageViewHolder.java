/*
 * Row for a video message from the other user. The generated
 * YourVideoMessageViewHolder_ViewBinding fills the views, drawables and strings. bind sets the
 * time, nickname, profile image, expiry status and auto-delete icon, and loads a preview.
 * bindStatus reapplies only the expiry-dependent text and icon.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class YourVideoMessageViewHolder extends ChatMessageViewHolder {

	GradeImageView profileImageView;
	ImageView photoImageView;
	TextView timeTextView;
	TextView nameTextView;
	TextView statusTextView;
	ImageView autoDeleteImageView;

	Drawable autoDeleteOn;
	Drawable autoDeleteOff;
	String readyText;
	String expiredText;

	public YourVideoMessageViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(MessageModel message, UserModel user) {
		timeTextView.setText(message.getFormattedCreatedTime());
		nameTextView.setText(user.getNickname());
		profileImageView.loadImageByGender(user.getImageUrl(), null, null);
		// A new listener is made on every bind so it holds the user for this row rather than one
		// from an earlier, recycled binding.
		profileImageView.setOnClickListener(new YourVideoProfileClickListener(this, user));

		// isExpired picks the status text and icon image. isSetExpired, below, separately decides
		// whether the icon is shown at all.
		if (message.isExpired()) {
			statusTextView.setText(expiredText);
			autoDeleteImageView.setImageDrawable(autoDeleteOff);
		}
		else {
			statusTextView.setText(readyText);
			autoDeleteImageView.setImageDrawable(autoDeleteOn);
		}

		autoDeleteImageView.setVisibility(message.isSetExpired()? View.VISIBLE : View.GONE);

		// Load the message's media into the preview image
		DrawableTypeRequest<String> request = Glide.with(photoImageView.getContext()).load(message.getMessage());
		request.centerCrop();
		request.into(photoImageView);
	}

	@Override
	public View getNameView() {
		return nameTextView;
	}

	@Override
	public void bindStatus(MessageModel message, UserModel user) {
		if (message.isExpired()) {
			statusTextView.setText(expiredText);
			autoDeleteImageView.setImageDrawable(autoDeleteOff);
		}
		else {
			statusTextView.setText(readyText);
			autoDeleteImageView.setImageDrawable(autoDeleteOn);
		}
	}

	@Override
	public View getProfileView() {
		return profileImageView;
	}

	@Override
	public View getTimeView() {
		return timeTextView;
	}
}
