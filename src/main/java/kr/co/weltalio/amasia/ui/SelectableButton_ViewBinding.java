/*
 * ButterKnife binding for SelectableButton. The constructor looks up the inner Button by id,
 * throwing if it is missing or of another type, and resolves the white and greyish-brown colors
 * from the source view's context. unbind releases the button reference once, and a second call
 * throws.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SelectableButton_ViewBinding implements Unbinder {
  private SelectableButton target;

  @UiThread
  public SelectableButton_ViewBinding(SelectableButton target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);

    Context context = source.getContext();
    // The colors are plain ints resolved once here; unbind leaves them alone because they hold no
    // view reference.
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorGray = ContextCompat.getColor(context, R.color.greyish_brown);
  }

  @Override
  public void unbind() {
    SelectableButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
