/*
 * Binds a MyInfoPrefsDialog to its layout. The checkbox field is filled by id, and the checkbox
 * area, cancel and OK buttons each get a listener holding this binding and the dialog. unbind
 * nulls the field and removes all three listeners, and it throws if called again.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyInfoPrefsDialog_ViewBinding implements Unbinder {
  private MyInfoPrefsDialog target;

  private View checkboxAreaView;

  private View cancelButtonView;

  private View okButtonView;

  @UiThread
  public MyInfoPrefsDialog_ViewBinding(MyInfoPrefsDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkbox_area, "method 'onClickCheckboxArea'");
    checkboxAreaView = view;
    view.setOnClickListener(new MyInfoPrefsCheckboxAreaListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelCB'");
    cancelButtonView = view;
    view.setOnClickListener(new MyInfoPrefsCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okCB'");
    okButtonView = view;
    view.setOnClickListener(new MyInfoPrefsOkListener(this, target));
  }

  @Override
  public void unbind() {
    MyInfoPrefsDialog target = this.target;
    // target is cleared before the fields are touched, so a second call stops at the check above
    // instead of reaching views it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    checkboxAreaView.setOnClickListener(null);
    checkboxAreaView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
