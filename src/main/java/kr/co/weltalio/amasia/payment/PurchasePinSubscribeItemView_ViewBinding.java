/*
 * Fills the subscription item view's seven label and star fields from its inflated layout by id,
 * and clears them again on unbind.
 */
package kr.co.weltalio.amasia.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PurchasePinSubscribeItemView_ViewBinding implements Unbinder {
  private PurchasePinSubscribeItemView target;

  @UiThread
  public PurchasePinSubscribeItemView_ViewBinding(PurchasePinSubscribeItemView target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another type fails here
    // instead of leaving a null field.
    target.pointTextView1 = Utils.findRequiredViewAsType(source, R.id.point_textview1, "field 'pointTextView1'", TextView.class);
    target.pointTextView2 = Utils.findRequiredViewAsType(source, R.id.point_textview2, "field 'pointTextView2'", TextView.class);
    target.pointTextView3 = Utils.findRequiredViewAsType(source, R.id.point_textview3, "field 'pointTextView3'", TextView.class);
    target.freePointTextView = Utils.findRequiredViewAsType(source, R.id.free_point_textview, "field 'freePointTextView'", TextView.class);
    target.freePointPerTextView = Utils.findRequiredViewAsType(source, R.id.free_point_per_textview, "field 'freePointPerTextView'", TextView.class);
    target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchasePinSubscribeItemView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so resetting the fields is all there is to undo.
    target.pointTextView1 = null;
    target.pointTextView2 = null;
    target.pointTextView3 = null;
    target.freePointTextView = null;
    target.freePointPerTextView = null;
    target.starTextView = null;
    target.starView = null;
  }
}
