/*
 * Binds a CommonDialog to its layout. Three text views and two buttons are looked up by id into
 * the dialog's fields. Only the cancel button gets a click listener here; the OK listener is set
 * by the dialog itself in onCreate. unbind clears the fields and the cancel listener, and it
 * throws on a second call.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View cancelButtonView;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    View view;
    target.info1TextView = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1TextView'", TextView.class);
    target.info2TextView = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2TextView'", TextView.class);
    target.info3TextView = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3TextView'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    // The cancel button is found once and then cast, so one lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'cancelClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new CommonCancelListener(this, target));
  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info1TextView = null;
    target.info2TextView = null;
    target.info3TextView = null;
    target.okBtn = null;
    target.cancelBtn = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
