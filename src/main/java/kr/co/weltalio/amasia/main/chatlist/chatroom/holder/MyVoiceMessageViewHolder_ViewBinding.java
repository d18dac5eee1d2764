/*
 * Connects the voice holder's eight views to the row layout. It also loads the three colors, four
 * state icons, two wave images, two auto-delete icons and four hint texts. The constructor must
 * run on the UI thread before bind, because updateVoiceState uses all of these with no null
 * checks. A view lookup fails with an error naming the field when the id is missing or the type
 * differs.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyVoiceMessageViewHolder_ViewBinding implements Unbinder {
  private MyVoiceMessageViewHolder target;

  @UiThread
  public MyVoiceMessageViewHolder_ViewBinding(MyVoiceMessageViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", FrameLayout.class);
    target.micImageView = Utils.findRequiredViewAsType(source, R.id.mic_imageview, "field 'micImageView'", ImageView.class);
    target.waveImageView = Utils.findRequiredViewAsType(source, R.id.wave_imageview, "field 'waveImageView'", ImageView.class);
    target.voiceTimeTextView = Utils.findRequiredViewAsType(source, R.id.voice_time_textview, "field 'voiceTimeTextView'", TextView.class);
    target.isReadTextView = Utils.findRequiredViewAsType(source, R.id.is_read_textview, "field 'isReadTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_textview, "field 'hintTextView'", TextView.class);
    target.autoDeleteImageView = Utils.findRequiredViewAsType(source, R.id.auto_delete_imageview, "field 'autoDeleteImageView'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // These three colors become the duration text color: offColor for READY, endColor for EXPIRED
    // and onColor for MUTE and PLAYING.
    target.offColor = ContextCompat.getColor(context, R.color.greyish_brown);
    target.endColor = ContextCompat.getColor(context, R.color.text_distance);
    target.onColor = ContextCompat.getColor(context, R.color.on_color);
    target.readyIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_play);
    // playingIcon gets the mute_on drawable and muteIcon gets mute_off; updateVoiceState shows
    // them for PLAYING and MUTE respectively, so any change has to keep both sides matched.
    target.playingIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_mute_on);
    target.muteIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_mute_off);
    target.endIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_stop);
    // waveOff is drawn for READY and EXPIRED, and waveOn for MUTE and PLAYING.
    target.waveOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_soundwave);
    target.waveOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_soundwave_on);

    target.autoDeleteOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete_on);
    target.autoDeleteOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete);

    // The four hints map one to one to READY, PLAYING, MUTE and EXPIRED in updateVoiceState.
    target.readyText = res.getString(R.string.chat_room_voice_hint_ready);
    target.playingText = res.getString(R.string.chat_room_voice_hint_playing);
    target.muteText = res.getString(R.string.chat_room_voice_hint_mute);
    target.endText = res.getString(R.string.chat_room_voice_hint_end);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is one-shot: target is nulled first, so a second call throws. Only the view fields
    // are cleared; the colors, icons and texts stay assigned.
    MyVoiceMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.parentLayout = null;
    target.micImageView = null;
    target.waveImageView = null;
    target.voiceTimeTextView = null;
    target.isReadTextView = null;
    target.timeTextView = null;
    target.hintTextView = null;
    target.autoDeleteImageView = null;
  }
}
