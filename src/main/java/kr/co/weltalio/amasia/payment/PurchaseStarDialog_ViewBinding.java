/*
 * Binds PurchaseStarDialog's views. The constructor finds the balance text view, attaches a
 * debounced click listener (built with this binding and the dialog) to the close button and to
 * each of the eight package rows, and gathers the same eight rows into the dialog's
 * purchaseStarLayous list. unbind reverses this by clearing the target's view field and every
 * stored listener. It can run only once; a second call throws IllegalStateException.
 */
package kr.co.weltalio.amasia.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PurchaseStarDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and its null check detects a repeated unbind.
   */
  private PurchaseStarDialog target;

  /**
   * The clicked views are stored only so that unbind can detach their listeners.
   */
  private View viewCloseBtn;

  private View viewStarLayout1;

  private View viewStarLayout2;

  private View viewStarLayout3;

  private View viewStarLayout4;

  private View viewStarLayout5;

  private View viewStarLayout6;

  private View viewStarLayout7;

  private View viewStarLayout8;

  @UiThread
  public PurchaseStarDialog_ViewBinding(final PurchaseStarDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, if the id is absent or the
    // view is not a TextView.
    target.userStarView = Utils.findRequiredViewAsType(source, R.id.user_star, "field 'userStarView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
    viewCloseBtn = view;
    view.setOnClickListener(new StarDialogCloseListener(this, target));
    // The description string only names the member in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.star_layout1, "method 'starBtnClick'");
    viewStarLayout1 = view;
    view.setOnClickListener(new StarLayoutListener1(this, target));
    view = Utils.findRequiredView(source, R.id.star_layout2, "method 'starBtnClick'");
    viewStarLayout2 = view;
    view.setOnClickListener(new StarLayoutListener2(this, target));
    view = Utils.findRequiredView(source, R.id.star_layout3, "method 'starBtnClick'");
    viewStarLayout3 = view;
    view.setOnClickListener(new StarLayoutListener3(this, target));
    view = Utils.findRequiredView(source, R.id.star_layout4, "method 'starBtnClick'");
    viewStarLayout4 = view;
    view.setOnClickListener(new StarBtnClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.star_layout5, "method 'starBtnClick'");
    viewStarLayout5 = view;
    view.setOnClickListener(new StarBtnClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.star_layout6, "method 'starBtnClick'");
    viewStarLayout6 = view;
    view.setOnClickListener(new StarBtnClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.star_layout7, "method 'starBtnClick'");
    viewStarLayout7 = view;
    view.setOnClickListener(new StarBtnClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.star_layout8, "method 'starBtnClick'");
    viewStarLayout8 = view;
    view.setOnClickListener(new StarBtnClickListenerE(this, target));
    // The same rows are looked up again as LinearLayout. Their star_layout1 to star_layout8 order
    // fixes the index that onCreate pairs with starPurchases.
    target.purchaseStarLayous = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.star_layout1, "field 'purchaseStarLayous'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.star_layout2, "field 'purchaseStarLayous'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.star_layout3, "field 'purchaseStarLayous'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.star_layout4, "field 'purchaseStarLayous'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.star_layout5, "field 'purchaseStarLayous'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.star_layout6, "field 'purchaseStarLayous'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.star_layout7, "field 'purchaseStarLayous'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.star_layout8, "field 'purchaseStarLayous'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared first, so a second unbind finds null and throws.
    PurchaseStarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userStarView = null;

    // Removing each listener drops its references to this binding and the dialog, and then the
    // stored view itself is released.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewStarLayout1.setOnClickListener(null);
    viewStarLayout1 = null;
    viewStarLayout2.setOnClickListener(null);
    viewStarLayout2 = null;
    viewStarLayout3.setOnClickListener(null);
    viewStarLayout3 = null;
    viewStarLayout4.setOnClickListener(null);
    viewStarLayout4 = null;
    viewStarLayout5.setOnClickListener(null);
    viewStarLayout5 = null;
    viewStarLayout6.setOnClickListener(null);
    viewStarLayout6 = null;
    viewStarLayout7.setOnClickListener(null);
    viewStarLayout7 = null;
    viewStarLayout8.setOnClickListener(null);
    viewStarLayout8 = null;
  }
}
