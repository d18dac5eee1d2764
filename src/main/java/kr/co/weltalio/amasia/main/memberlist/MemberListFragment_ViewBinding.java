/*
 * Binds MemberListFragment's views from its inflated layout and wires the refresh button to the
 * fragment, then clears them all in unbind. Each lookup is required, so a missing id fails at bind
 * time with the quoted field name.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import kr.co.weltalio.amasia.R;

public class MemberListFragment_ViewBinding implements Unbinder {
  private MemberListFragment target;

  private View viewRefreshBtn;

  @UiThread
  public MemberListFragment_ViewBinding(final MemberListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.member_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'tabRecyclerView'", RecyclerView.class);
    // The refresh button is both a field and a click target, so the raw view is kept in
    // viewRefreshBtn for unbind to detach its listener.
    View view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onClickRefresh'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", ImageButton.class);
    viewRefreshBtn = view;
    view.setOnClickListener(new RefreshClickListener(this, target));
    target.refreshHintTextView = Utils.findRequiredViewAsType(source, R.id.refresh_hint_textview, "field 'refreshHintTextView'", TextView.class);
    target.tabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'refreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final MemberListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabRecyclerView = null;
    target.refreshBtn = null;
    target.refreshHintTextView = null;
    target.tabContainer = null;
    target.refreshLayout = null;

    // The listener holds the fragment, so it is detached to drop that reference.
    viewRefreshBtn.setOnClickListener(null);
    viewRefreshBtn = null;
  }
}
