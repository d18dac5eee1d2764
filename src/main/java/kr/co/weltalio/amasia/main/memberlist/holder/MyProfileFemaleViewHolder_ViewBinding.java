/*
 * Wires the female profile holder's chat and star counters and its voice and album icons to views
 * looked up in the row's source view, after the superclass constructor has run for the same target
 * and source. Each lookup is required, so a layout missing one of these ids fails at bind time.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyProfileFemaleViewHolder_ViewBinding extends MyProfileBaseHolder_ViewBinding {
  private MyProfileFemaleViewHolder target;

  @UiThread
  public MyProfileFemaleViewHolder_ViewBinding(MyProfileFemaleViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.chatTextView = Utils.findRequiredViewAsType(source, R.id.chat_textview, "field 'chatTextView'", TextView.class);
    target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);
    target.femaleVoiceImageView = Utils.findRequiredViewAsType(source, R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
    target.femaleAlbumImageView = Utils.findRequiredViewAsType(source, R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
  }
}
