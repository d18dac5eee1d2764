/*
 * Binds a MemberExtendDialog to its layout. The checkbox is filled by id, and the checkbox area,
 * OK and cancel buttons each get a listener holding this binding and the dialog. unbind nulls the
 * checkbox field and removes all three listeners, and it throws on a second call.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MemberExtendDialog_ViewBinding implements Unbinder {
  private MemberExtendDialog target;

  private View checkboxAreaView;

  private View okButtonView;

  private View cancelButtonView;

  @UiThread
  public MemberExtendDialog_ViewBinding(MemberExtendDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // The local view is reused for each lookup, so each result is copied to its own field first;
    // unbind needs all three to detach their listeners.
    view = Utils.findRequiredView(source, R.id.checkbox_area, "method 'onClickCheckboxArea'");
    checkboxAreaView = view;
    view.setOnClickListener(new MemberExtendCheckboxAreaListener(this, target));
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClickOk'");
    okButtonView = view;
    view.setOnClickListener(new MemberExtendOkListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClickCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new MemberExtendCancelListener(this, target));
  }

  @Override
  public void unbind() {
    MemberExtendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    checkboxAreaView.setOnClickListener(null);
    checkboxAreaView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
