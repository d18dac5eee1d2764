/*
 * Wires the activity to its views: the constructor finds the views under the given root, stores
 * them in the activity's fields and hooks OkButtonClickListener to the OK button, and unbind
 * undoes all of it. The binding holds the activity until unbind, which can only succeed once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

/**
 * Binds the seekbar and price text of activity_new_album_pin_setting and routes the OK click.
 */
public class NewAlbumPinSettingActivity_ViewBinding implements Unbinder {
  private NewAlbumPinSettingActivity target;

  private View okBtnView;

  @UiThread
  public NewAlbumPinSettingActivity_ViewBinding(NewAlbumPinSettingActivity target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
    okBtnView = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClickOkBtn'");
    okBtnView.setOnClickListener(new OkButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlbumPinSettingActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice fails loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.pinTextView = null;

    // The listener was built with the activity, so clearing it drops that reference from the view.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
