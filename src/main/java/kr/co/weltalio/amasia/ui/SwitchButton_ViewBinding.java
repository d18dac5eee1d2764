/*
 * ButterKnife binding for SwitchButton. It looks up the on indicator and the layout view, whose
 * listener is described as calling SwitchButton.onClick, and keeps layoutView so that unbind can
 * detach that listener. unbind clears the fields once, and calling it again throws
 * IllegalStateException.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SwitchButton_ViewBinding implements Unbinder {
  private SwitchButton target;

  private View layoutView;

  @UiThread
  public SwitchButton_ViewBinding(SwitchButton target, View source) {
    this.target = target;

    target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
    layoutView = view;
    view.setOnClickListener(new SwitchButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    SwitchButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.on = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
