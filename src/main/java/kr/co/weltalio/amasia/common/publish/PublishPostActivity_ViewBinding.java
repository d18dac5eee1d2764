/*
 * Connects a PublishPostActivity to its layout. It fills the refresh layout and recycler fields
 * and sends star and chat button clicks to sendStarBtnCB and chatBtnCB through listener objects.
 * unbind clears the fields, detaches both listeners and throws if bindings were already cleared.
 */
package kr.co.weltalio.amasia.common.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import kr.co.weltalio.amasia.R;

public class PublishPostActivity_ViewBinding implements Unbinder {
  private PublishPostActivity target;

  /**
   * The star and chat button views are kept only so unbind can detach their listeners.
   */
  private View starBtnView;

  private View chatBtnView;

  @UiThread
  public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.star_btn, "method 'sendStarBtnCB'");
    starBtnView = view;
    // Each listener gets this binding and the activity.
    view.setOnClickListener(new SendStarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chat_btn, "method 'chatBtnCB'");
    chatBtnView = view;
    view.setOnClickListener(new ChatClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Both listeners are removed before the references are dropped.
    starBtnView.setOnClickListener(null);
    starBtnView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
  }
}
