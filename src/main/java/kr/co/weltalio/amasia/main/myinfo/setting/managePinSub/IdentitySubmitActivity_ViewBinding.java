/*
 * Binds IdentitySubmitActivity's one text field to its view and nulls it in unbind. There are no
 * listeners, so unbind has nothing else to undo, and a second call throws because target was
 * already cleared.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class IdentitySubmitActivity_ViewBinding implements Unbinder {
  private IdentitySubmitActivity target;

  @UiThread
  public IdentitySubmitActivity_ViewBinding(IdentitySubmitActivity target, View source) {
    this.target = target;

    target.info1 = Utils.findRequiredViewAsType(source, R.id.id_submint_info1, "field 'info1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentitySubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info1 = null;
  }
}
