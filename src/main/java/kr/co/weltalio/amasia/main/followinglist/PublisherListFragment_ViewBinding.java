/*
 * Binds the recycler view into PublisherListFragment and routes the hide button's clicks through
 * HideOnClickListener. unbind clears that reference, detaches the click listener and may be called
 * only once.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PublisherListFragment_ViewBinding implements Unbinder {
  private PublisherListFragment target;

  private View hideButton;

  @UiThread
  public PublisherListFragment_ViewBinding(final PublisherListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    hideButton = Utils.findRequiredView(source, R.id.followlist_btn, "method 'hide'");
    hideButton.setOnClickListener(new HideOnClickListener(this, target));
  }

  @Override
  public void unbind() {
    PublisherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the fragment reference it holds, so the button no longer reaches
    // a released fragment.
    hideButton.setOnClickListener(null);
    hideButton = null;
  }
}
