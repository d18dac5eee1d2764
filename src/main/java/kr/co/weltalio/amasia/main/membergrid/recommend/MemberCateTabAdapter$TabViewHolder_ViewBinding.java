/*
 * Looks up the tab row's label text view and selection indicator in the inflated view and stores
 * them in the holder's fields. Each required lookup fails if its id is missing or has the wrong
 * type.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import kr.co.weltalio.amasia.R;

public class MemberCateTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private MemberCateTabAdapter.TabViewHolder target;

  @UiThread
  public MemberCateTabAdapter$TabViewHolder_ViewBinding(MemberCateTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.selectTabView = Utils.findRequiredView(source, R.id.selectTabView, "field 'selectTabView'");
  }

  @Override
  public void unbind() {
    MemberCateTabAdapter.TabViewHolder target = this.target;
    // The first unbind nulls the target reference, so any later call fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.selectTabView = null;
  }
}
