/*
 * Binds the icon, label and left and right margin views of a member tab row, and clears them in
 * unbind. Each lookup is required, so a layout without these ids fails at bind time.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MemberTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private MemberTabAdapter.TabViewHolder target;

  @UiThread
  public MemberTabAdapter$TabViewHolder_ViewBinding(MemberTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    // The margin views are shown only on the first and last tabs by
    // MemberTabAdapter.onBindViewHolder.
    target.leftView = Utils.findRequiredView(source, R.id.left_margin, "field 'leftView'");
    target.rightView = Utils.findRequiredView(source, R.id.right_margin, "field 'rightView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTabAdapter.TabViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.leftView = null;
    target.rightView = null;
  }
}
