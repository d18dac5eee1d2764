/*
 * Binds the reward event dialog's single image view by id and throws if the layout lacks it.
 * unbind clears target first, so a second call throws, and then it nulls the field.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import kr.co.weltalio.amasia.R;

public class RewardEventDialog_ViewBinding implements Unbinder {
  private RewardEventDialog target;

  @UiThread
  public RewardEventDialog_ViewBinding(RewardEventDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardEventDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
