/*
 * Attaches a click listener to each of the five subscription items, item1 to item5, in the
 * activity's layout, and removes them on unbind. No fields are set on the activity.
 */
package kr.co.weltalio.amasia.payment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PurchasePinSubscribeActivity_ViewBinding implements Unbinder {
  private PurchasePinSubscribeActivity target;

  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  @UiThread
  public PurchasePinSubscribeActivity_ViewBinding(PurchasePinSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // item1 pairs with ItemClickListener1 and so on up to item5, each built from this binding and
    // the activity; a missing id fails the lookup.
    view = Utils.findRequiredView(source, R.id.item1, "method 'onClick'");
    item1View = view;
    view.setOnClickListener(new ItemClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.item2, "method 'onClick'");
    item2View = view;
    view.setOnClickListener(new ItemClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.item3, "method 'onClick'");
    item3View = view;
    view.setOnClickListener(new ItemClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.item4, "method 'onClick'");
    item4View = view;
    view.setOnClickListener(new ItemClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.item5, "method 'onClick'");
    item5View = view;
    view.setOnClickListener(new ItemClickListener5(this, target));
  }

  @Override
  public void unbind() {
    PurchasePinSubscribeActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing each listener drops the views' references back to the activity.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;
  }
}
