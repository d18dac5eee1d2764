/*
 * Debounced handler for one pin subscribe item view; the click reaches the activity's onClick with
 * the view cast to PurchasePinSubscribeItemView.
 */
package kr.co.weltalio.amasia.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class ItemClickListener3 extends DebouncingOnClickListener {
  final PurchasePinSubscribeActivity_ViewBinding binding;

  final PurchasePinSubscribeActivity activity;

  ItemClickListener3(PurchasePinSubscribeActivity_ViewBinding binding, PurchasePinSubscribeActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    // A view of any other type makes castParam throw with doClick and onClick in the message.
    activity.onClick(Utils.castParam(view, "doClick", 0, "onClick", 0, PurchasePinSubscribeItemView.class));
  }
}
