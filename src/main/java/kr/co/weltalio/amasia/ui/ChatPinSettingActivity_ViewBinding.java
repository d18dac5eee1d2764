/*
 * Fills the five view fields of a ChatPinSettingActivity from its inflated layout and clears them
 * again on unbind. Each lookup throws if the id is missing or the view has another type, and the
 * message names the field. unbind may run only once, because a second call finds target null and
 * throws.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMSquareTextView;

public class ChatPinSettingActivity_ViewBinding implements Unbinder {
  private ChatPinSettingActivity target;

  @UiThread
  public ChatPinSettingActivity_ViewBinding(ChatPinSettingActivity target, View source) {
    this.target = target;

    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title_textview, "field 'subTitleTextView'", TextView.class);
    target.defaultPinTextView = Utils.findRequiredViewAsType(source, R.id.default_pin_textview, "field 'defaultPinTextView'", TextView.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", AMSquareTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'allBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatPinSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code must not touch the views until they are bound again.
    target.subTitleTextView = null;
    target.defaultPinTextView = null;
    target.pinTextView = null;
    target.seekBar = null;
    target.allBtn = null;
  }
}
