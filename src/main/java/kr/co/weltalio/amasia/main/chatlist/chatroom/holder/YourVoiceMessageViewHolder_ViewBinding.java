/*
 * Fills a YourVoiceMessageViewHolder's fields from its item view and the app resources, and clears
 * the view fields on unbind. It runs inside the base holder's constructor through
 * ButterKnife.bind. The three colours, the playback drawables and the four hint strings it loads
 * are the values that bindVoice switches between for each voice status.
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

public class YourVoiceMessageViewHolder_ViewBinding implements Unbinder {
	private YourVoiceMessageViewHolder target;

	@UiThread
	public YourVoiceMessageViewHolder_ViewBinding(YourVoiceMessageViewHolder target, View source) {
		this.target = target;

		// Each required lookup throws an exception naming the field if the ID is missing or has
		// the wrong type. Any layout used with this holder needs all eight IDs.
		target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
		target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
		target.micImageView = Utils.findRequiredViewAsType(source, R.id.mic_imageview, "field 'micImageView'", ImageView.class);
		target.waveImageView = Utils.findRequiredViewAsType(source, R.id.wave_imageview, "field 'waveImageView'", ImageView.class);
		target.voiceTimeTextView = Utils.findRequiredViewAsType(source, R.id.voice_time_textview, "field 'voiceTimeTextView'", TextView.class);
		target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_textview, "field 'hintTextView'", TextView.class);
		target.autoDeleteImageView = Utils.findRequiredViewAsType(source, R.id.auto_delete_imageview, "field 'autoDeleteImageView'", ImageView.class);

		// Resources are read once per holder from the item view's context, so they follow the
		// theme and locale of the inflated view.
		Context context = source.getContext();
		Resources res = context.getResources();
		// bindVoice uses offColor for the duration text when READY, onColor when PLAYING or MUTE,
		// and endColor when EXPIRED.
		target.offColor = ContextCompat.getColor(context, R.color.greyish_brown);
		target.endColor = ContextCompat.getColor(context, R.color.text_distance);
		target.onColor = ContextCompat.getColor(context, R.color.on_color);
		// bindVoice uses readyIcon for READY, playingIcon for PLAYING, muteIcon for MUTE and
		// endIcon for EXPIRED. playingIcon and muteIcon come from the mute-on and mute-off
		// drawables.
		target.readyIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_play);
		target.playingIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_mute_on);
		target.muteIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_mute_off);
		target.endIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_stop);
		// waveOff is used for READY and EXPIRED. waveOn is used for PLAYING and MUTE.
		target.waveOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_soundwave);
		target.waveOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_soundwave_on);
		// The filled auto-delete icon is used for every status except EXPIRED, which gets the
		// plain one.
		target.autoDeleteOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete_on);
		target.autoDeleteOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete);
		// Each hint string matches the voice status of the same name in bindVoice. endText is used
		// for EXPIRED.
		target.readyText = res.getString(R.string.chat_room_voice_hint_ready);
		target.playingText = res.getString(R.string.chat_room_voice_hint_playing);
		target.muteText = res.getString(R.string.chat_room_voice_hint_mute);
		target.endText = res.getString(R.string.chat_room_voice_hint_end);
	}

	/**
	 * Can run only once. A second call throws because target was already nulled.
	 */
	@Override
	public void unbind() {
		YourVoiceMessageViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only the eight view references are cleared. The colours, drawables and strings stay on
		// the holder.
		target.profileImageView = null;
		target.timeTextView = null;
		target.nameTextView = null;
		target.micImageView = null;
		target.waveImageView = null;
		target.voiceTimeTextView = null;
		target.hintTextView = null;
		target.autoDeleteImageView = null;
	}
}
