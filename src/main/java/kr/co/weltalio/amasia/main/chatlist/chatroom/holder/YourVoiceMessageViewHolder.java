/*
 * Row for a voice message from the other user. bind fills the time, nickname and profile image and
 * sets whether the auto-delete icon is shown. bindVoice then shows the clip length and the icons,
 * colours and hint for the current voice status. bindStatus calls only bindVoice, so playback
 * changes refresh the row without rebinding the profile. The fields are filled by
 * YourVoiceMessageViewHolder_ViewBinding.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class YourVoiceMessageViewHolder extends ChatMessageViewHolder {

	GradeImageView profileImageView;
	TextView timeTextView;
	TextView nameTextView;
	ImageView micImageView;
	ImageView waveImageView;
	TextView voiceTimeTextView;
	TextView hintTextView;
	ImageView autoDeleteImageView;

	/**
	 * The colours and drawables are grouped by playback state and selected in bindVoice.
	 */
	int offColor, endColor, onColor;
	Drawable readyIcon, playingIcon, muteIcon, endIcon, waveOff, waveOn, autoDeleteOn, autoDeleteOff;
	String readyText, playingText, muteText, endText;

	public YourVoiceMessageViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(MessageModel message, UserModel user) {
		timeTextView.setText(message.getFormattedCreatedTime());
		nameTextView.setText(user.getNickname());
		profileImageView.loadImageByGender(user.getImageUrl(), null, null);
		// A fresh listener on every bind ties the profile click to this row's user, even when the
		// holder is recycled.
		profileImageView.setOnClickListener(new YourVoiceProfileClickListener(this, user));

		// Visibility is set only here, not in bindStatus, so a status refresh keeps the icon as
		// bind left it.
		autoDeleteImageView.setVisibility(message.isSetExpired()? View.VISIBLE : View.GONE);
		bindVoice(message);
	}

	@Override
	public View getNameView() {
		return nameTextView;
	}

	@Override
	public void bindStatus(MessageModel message, UserModel user) {
		bindVoice(message);
	}

	@Override
	public View getProfileView() {
		return profileImageView;
	}

	@Override
	public View getTimeView() {
		return timeTextView;
	}

	/**
	 * The mic, wave, colour, hint and icon for every status are set in one switch. A status with
	 * no case leaves the views as a previous binding set them.
	 */
	private void bindVoice(MessageModel message) {
		// Milliseconds are rounded up to whole seconds, then limited to 0 through 30. For example,
		// 12345 ms gives 12.345, which becomes 13 and "00:13". 45000 ms becomes 30, and a negative
		// time becomes 0.
		int duration = (int)Math.ceil(message.getVoiceTime() / 1000.0);
		duration = duration > 30? 30 : duration;
		duration = duration < 0? 0 : duration;

		// Pads one-digit seconds with a zero, so 4 shows as "00:04" and 13 as "00:13".
		String sToString = duration >= 10? String.valueOf(duration) : "0" + String.valueOf(duration);
		voiceTimeTextView.setText("00:" + sToString);

		switch (message.getVoiceStatus()) {
			case READY:
				micImageView.setImageDrawable(readyIcon);
				waveImageView.setImageDrawable(waveOff);
				voiceTimeTextView.setTextColor(offColor);
				hintTextView.setText(readyText);
				autoDeleteImageView.setImageDrawable(autoDeleteOn);
				break;
			case PLAYING:
				micImageView.setImageDrawable(playingIcon);
				waveImageView.setImageDrawable(waveOn);
				voiceTimeTextView.setTextColor(onColor);
				hintTextView.setText(playingText);
				autoDeleteImageView.setImageDrawable(autoDeleteOn);
				break;
			case MUTE:
				micImageView.setImageDrawable(muteIcon);
				waveImageView.setImageDrawable(waveOn);
				voiceTimeTextView.setTextColor(onColor);
				hintTextView.setText(muteText);
				autoDeleteImageView.setImageDrawable(autoDeleteOn);
				break;
			// Overwrites the length set above with "00:00" and switches to the end colour and the
			// plain auto-delete icon.
			case EXPIRED:
				micImageView.setImageDrawable(endIcon);
				waveImageView.setImageDrawable(waveOff);
				voiceTimeTextView.setTextColor(endColor);
				hintTextView.setText(endText);
				voiceTimeTextView.setText("00:00");
				autoDeleteImageView.setImageDrawable(autoDeleteOff);
				break;
		}
	}
}
