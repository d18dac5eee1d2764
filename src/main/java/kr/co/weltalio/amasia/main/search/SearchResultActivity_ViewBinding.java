/*
 * Binds the empty-result view of SearchResultActivity to backLayout from the layout root and nulls
 * it on unbind. The onCreate there reads backLayout, so binding must happen first.
 */
package kr.co.weltalio.amasia.main.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.backLayout = Utils.findRequiredViewAsType(source, R.id.search_result_back_view, "field 'backLayout'", LinearLayout.class);
  }

  @Override
  @UiThread
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
  }
}
