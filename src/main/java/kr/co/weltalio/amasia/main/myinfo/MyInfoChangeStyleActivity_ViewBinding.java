/*
 * Connects the style activity's flow layout and guide text view to its fields and routes the next
 * button's clicks to NextButtonListener. unbind clears those fields and the click listener, and a
 * second call throws.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.weltalio.amasia.R;

public class MyInfoChangeStyleActivity_ViewBinding implements Unbinder {
  private MyInfoChangeStyleActivity target;

  private View nextBtnView;

  @UiThread
  public MyInfoChangeStyleActivity_ViewBinding(final MyInfoChangeStyleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.textInfo1 = Utils.findRequiredViewAsType(source, R.id.guide_text_view, "field 'textInfo1'", TextView.class);
    // The button view is stored so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.style_next_btn, "method 'onNextBtnClicked'");
    nextBtnView = view;
    view.setOnClickListener(new NextButtonListener(
      this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoChangeStyleActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.textInfo1 = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
