/*
 * Connects the location activity's layout views to its fields and routes the OK button's clicks to
 * ClickOkAction with the target activity. unbind reverses this: it clears the fields and removes
 * the click listener. It can be called only once, because a second call throws.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyInfoChangeLocationActivity_ViewBinding implements Unbinder {
  private MyInfoChangeLocationActivity target;

  private View okBtnView;

  @UiThread
  public MyInfoChangeLocationActivity_ViewBinding(MyInfoChangeLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'citySpinner'", Spinner.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'provinceSpinner'", Spinner.class);
    target.overseaCheckbox = Utils.findRequiredViewAsType(source, R.id.oversea_checkbox, "field 'overseaCheckbox'", CheckBox.class);
    // The button view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.myinfo_change_location_ok_btn, "method 'clickedOkBtn'");
    okBtnView = view;
    view.setOnClickListener(new ClickOkAction(
      this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoChangeLocationActivity target = this.target;
    // A null target marks bindings that were already cleared, so a repeated unbind fails fast
    // instead of acting silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citySpinner = null;
    target.provinceSpinner = null;
    target.overseaCheckbox = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
