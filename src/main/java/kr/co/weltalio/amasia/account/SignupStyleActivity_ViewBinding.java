/*
 * Connects SignupStyleActivity to its layout: the flow layout and guide text are assigned by id,
 * and the next button's click goes through SignupStyleNextClickListener to onNextBtnClicked.
 * unbind clears the fields and the listener, and a second call throws.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.weltalio.amasia.R;

public class SignupStyleActivity_ViewBinding implements Unbinder {
  private SignupStyleActivity target;

  /**
   * The next button has no field in the activity, so its view is kept only here for unbind.
   */
  private View nextView;

  @UiThread
  public SignupStyleActivity_ViewBinding(final SignupStyleActivity target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.textInfo1 = Utils.findRequiredViewAsType(source, R.id.guide_text_view, "field 'textInfo1'", TextView.class);
    // Looked up only for its click; the description names the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.style_next_btn, "method 'onNextBtnClicked'");
    nextView = view;
    view.setOnClickListener(new SignupStyleNextClickListener(this, target));
  }

  @Override
  public void unbind() {
    SignupStyleActivity target = this.target;
    // target is cleared first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.textInfo1 = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
