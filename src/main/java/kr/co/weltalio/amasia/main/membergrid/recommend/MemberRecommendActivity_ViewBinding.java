/*
 * Finds the tab row and member list recycler views in the activity's layout and stores them in its
 * fields. Each lookup fails if its id is missing or is not a RecyclerView. unbind nulls both
 * fields and can succeed only once.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import kr.co.weltalio.amasia.R;

public class MemberRecommendActivity_ViewBinding implements Unbinder {
  private MemberRecommendActivity target;

  @UiThread
  public MemberRecommendActivity_ViewBinding(MemberRecommendActivity target, View source) {
    this.target = target;

    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabRecyclerView, "field 'tabRecyclerView'", RecyclerView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberRecommendActivity target = this.target;
    // Because target is nulled just below, any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecyclerView = null;
    target.listRecyclerView = null;
  }
}
