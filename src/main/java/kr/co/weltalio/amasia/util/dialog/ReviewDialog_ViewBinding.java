/*
 * Binds a ReviewDialog's checkbox and attaches click listeners to its checkbox area and both
 * buttons, keeping those views so unbind can detach them. The lookups throw if any id is missing
 * from the layout. unbind works once: it nulls the checkbox field and removes the three click
 * listeners.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import kr.co.weltalio.amasia.R;

public class ReviewDialog_ViewBinding implements Unbinder {
  private ReviewDialog target;

  private View checkboxAreaView;
  private View leftButtonView;
  private View rightButtonView;

  @UiThread
  public ReviewDialog_ViewBinding(final ReviewDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.review_dialog_check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkbox_area, "method 'onClickCheckboxArea'");
    checkboxAreaView = view;
    view.setOnClickListener(new ReviewCheckboxAreaListener(this, target));
    view = Utils.findRequiredView(source, R.id.review_dialog_left_btn, "method 'buttonClicked'");
    leftButtonView = view;
    view.setOnClickListener(new ReviewButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.review_dialog_right_btn, "method 'buttonClicked'");
    rightButtonView = view;
    view.setOnClickListener(new ReviewButtonClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDialog target = this.target;
    // target is cleared first, so a repeat call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    // Detaching the listeners stops these views from holding the dialog through them after unbind.
    checkboxAreaView.setOnClickListener(null);
    checkboxAreaView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
