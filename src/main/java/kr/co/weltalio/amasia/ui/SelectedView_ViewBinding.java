/*
 * ButterKnife binding for SelectedView. It looks up the RelativeLayout with id container, throwing
 * if it is missing or of another type, and clears that field in unbind. Calling unbind a second
 * time throws IllegalStateException.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SelectedView_ViewBinding implements Unbinder {
  private SelectedView target;

  @UiThread
  public SelectedView_ViewBinding(SelectedView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
