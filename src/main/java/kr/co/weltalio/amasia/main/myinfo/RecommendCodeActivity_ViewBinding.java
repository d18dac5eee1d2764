/*
 * Binds RecommendCodeActivity's three text views from its layout, makes the code view clickable
 * through RecommendCodeClickListener, and undoes this in unbind, which may run only once.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class RecommendCodeActivity_ViewBinding implements Unbinder {
  private RecommendCodeActivity target;

  /**
   * Kept only so unbind can detach the listener from the code view.
   */
  private View viewCode;

  @UiThread
  public RecommendCodeActivity_ViewBinding(final RecommendCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.code_textview, "field 'codeTextView' and method 'onClickCode'");
    target.codeTextView = Utils.castView(view, R.id.code_textview, "field 'codeTextView'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new RecommendCodeClickListener(this, target));
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCodeActivity target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException rather than
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTextView = null;
    target.countTextView = null;
    target.pinTextView = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
  }
}
