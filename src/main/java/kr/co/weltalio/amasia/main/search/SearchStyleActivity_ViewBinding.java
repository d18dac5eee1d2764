/*
 * Binds the tag layout and confirm button of SearchStyleActivity and nulls them on unbind. The
 * onCreate there uses both views, so binding has to come first.
 */
package kr.co.weltalio.amasia.main.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.weltalio.amasia.R;

public class SearchStyleActivity_ViewBinding implements Unbinder {
  private SearchStyleActivity target;

  @UiThread
  public SearchStyleActivity_ViewBinding(SearchStyleActivity target, View source) {
    this.target = target;

    // Butter Knife throws if either id is absent or if the view has another type.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.search_style_next_btn, "field 'okBtn'", Button.class);
  }

  @Override
  @UiThread
  public void unbind() {
    SearchStyleActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.okBtn = null;
  }
}
