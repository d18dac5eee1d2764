/*
 * Fills the view fields of MyPinSettingActivity from a layout: each of five ids is looked up in
 * the source view, checked against the expected widget type and assigned to the matching field,
 * with the quoted text naming that field if the lookup fails. unbind clears the same five fields
 * once, after which the target reference is null and any further unbind throws.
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

public class MyPinSettingActivity_ViewBinding implements Unbinder {
  private MyPinSettingActivity target;

  @UiThread
  public MyPinSettingActivity_ViewBinding(MyPinSettingActivity target, View source) {
    this.target = target;

    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title_textview, "field 'subTitleTextView'", TextView.class);
    target.defaultPinTextView = Utils.findRequiredViewAsType(source, R.id.default_pin_textview, "field 'defaultPinTextView'", TextView.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", AMSquareTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'allBtn'", RelativeLayout.class);
  }

    @Override
  public void unbind() {
    MyPinSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated call is caught by the null check above.
    this.target = null;

    target.subTitleTextView = null;
    target.defaultPinTextView = null;
    target.pinTextView = null;
    target.seekBar = null;
    target.allBtn = null;
  }
}
