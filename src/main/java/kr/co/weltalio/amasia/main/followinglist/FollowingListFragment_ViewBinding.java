/*
 * Connects FollowingListFragment to its inflated layout. The constructor stores five required
 * views in the fragment's fields, wires the publish button to changeToPublishers and loads the
 * empty-list string. unbind reverses this once, clearing the fields and the click listener.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class FollowingListFragment_ViewBinding implements Unbinder {
  private FollowingListFragment target;

  private View publishButton;

  @UiThread
  public FollowingListFragment_ViewBinding(final FollowingListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyMessageTextView = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessageTextView'", TextView.class);
    target.publisherContainer = Utils.findRequiredViewAsType(source, R.id.publisher_fragment_container, "field 'publisherContainer'", FrameLayout.class);
    target.tabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
    view = Utils.findRequiredView(source, R.id.publish_btn, "method 'changeToPublishers'");
    publishButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick taps do not call
    // changeToPublishers several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeToPublishers();
      }
    });

    Context context = source.getContext();
    target.emptyMessage = context.getResources().getString(R.string.following_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingListFragment target = this.target;
    // target doubles as the bound flag. It is set to null before the fields are cleared, so a
    // second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.emptyMessageTextView = null;
    target.publisherContainer = null;
    target.tabContainer = null;

    publishButton.setOnClickListener(null);
    publishButton = null;
  }
}
