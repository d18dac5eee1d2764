/*
 * Sends a click on to the star dialog's starBtnClick, passing the tapped view unchanged; the
 * debouncing base class drops repeat clicks arriving just after one.
 */
package kr.co.weltalio.amasia.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarLayoutListener2 extends DebouncingOnClickListener
{
  final PurchaseStarDialog_ViewBinding binding;
  final PurchaseStarDialog dialog;

  StarLayoutListener2(PurchaseStarDialog_ViewBinding binding, PurchaseStarDialog dialog)
  {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view)
  {
    dialog.starBtnClick(view);
  }
}
