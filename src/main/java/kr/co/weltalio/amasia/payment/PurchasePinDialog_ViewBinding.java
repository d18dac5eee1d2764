/*
 * Connects the pin purchase dialog to its inflated views. The constructor finds the pin total
 * label, the close button and eight package rows by id, gives each a click listener, and fills the
 * dialog's purchasePinLayous list. Each lookup is required, so an id missing from source fails the
 * binding. unbind clears the dialog's fields, detaches every listener, and may run only once.
 */
package kr.co.weltalio.amasia.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PurchasePinDialog_ViewBinding implements Unbinder
{
  /**
   * Kept so unbind can reach the dialog; null after unbinding, which marks a repeated call.
   */
  private PurchasePinDialog target;

  /**
   * Each view is kept so unbind can remove its listener.
   */
  private View closeBtnView;

  private View pinLayoutView1;

  private View pinLayoutView2;

  private View pinLayoutView3;

  private View pinLayoutView4;

  private View pinLayoutView5;

  private View pinLayoutView6;

  private View pinLayoutView7;

  private View pinLayoutView8;

  @UiThread
  public PurchasePinDialog_ViewBinding(PurchasePinDialog target, View source)
  {
    this.target = target;

    View view;
    target.userPinView = Utils.findRequiredViewAsType(source, R.id.user_pin, "field 'userPinView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
    closeBtnView = view;
    // Row n is paired with PinButtonListener numbered n+1, e.g. row 1 with PinButtonListener2;
    // each is built from this binding and the dialog.
    view.setOnClickListener(new PinDialogCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout1, "method 'pinBtnClick'");
    pinLayoutView1 = view;
    view.setOnClickListener(new PinButtonListener2(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout2, "method 'pinBtnClick'");
    pinLayoutView2 = view;
    view.setOnClickListener(new PinButtonListener3(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout3, "method 'pinBtnClick'");
    pinLayoutView3 = view;
    view.setOnClickListener(new PinButtonListener4(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout4, "method 'pinBtnClick'");
    pinLayoutView4 = view;
    view.setOnClickListener(new PinButtonListener5(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout5, "method 'pinBtnClick'");
    pinLayoutView5 = view;
    view.setOnClickListener(new PinButtonListener6(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout6, "method 'pinBtnClick'");
    pinLayoutView6 = view;
    view.setOnClickListener(new PinButtonListener7(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout7, "method 'pinBtnClick'");
    pinLayoutView7 = view;
    view.setOnClickListener(new PinButtonListener8(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_pin_layout8, "method 'pinBtnClick'");
    pinLayoutView8 = view;
    view.setOnClickListener(new PinButtonListener9(this, target));

    // Rows are listed in id order 1 to 8, so index i is row i+1, the order onCreate uses when
    // filling rows from pinPurchases. Each row is looked up again as a LinearLayout, so a row of
    // any other view type fails here.
    target.purchasePinLayous = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout1, "field 'purchasePinLayous'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout2, "field 'purchasePinLayous'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout3, "field 'purchasePinLayous'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout4, "field 'purchasePinLayous'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout5, "field 'purchasePinLayous'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout6, "field 'purchasePinLayous'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout7, "field 'purchasePinLayous'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.purchase_pin_layout8, "field 'purchasePinLayous'", LinearLayout.class));
  }

  @Override
  public void unbind()
  {
    PurchasePinDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners leaves neither the dialog nor the views referring to each
    // other.
    target.userPinView = null;
    target.purchasePinLayous = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    pinLayoutView1.setOnClickListener(null);
    pinLayoutView1 = null;
    pinLayoutView2.setOnClickListener(null);
    pinLayoutView2 = null;
    pinLayoutView3.setOnClickListener(null);
    pinLayoutView3 = null;
    pinLayoutView4.setOnClickListener(null);
    pinLayoutView4 = null;
    pinLayoutView5.setOnClickListener(null);
    pinLayoutView5 = null;
    pinLayoutView6.setOnClickListener(null);
    pinLayoutView6 = null;
    pinLayoutView7.setOnClickListener(null);
    pinLayoutView7 = null;
    pinLayoutView8.setOnClickListener(null);
    pinLayoutView8 = null;
  }
}
