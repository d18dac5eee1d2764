/*
 * Fills CouponBuyDialog's widget fields from the dialog's content view and connects the cancel
 * button to cancelClicked. unbind reverses this once. Only the cancel button gets a listener here;
 * the OK button is only looked up, and the dialog attaches its own handler to it.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class CouponBuyDialog_ViewBinding implements Unbinder {
  private CouponBuyDialog target;

  /**
   * Kept so unbind can detach the cancel listener.
   */
  private View cancelBtnView;

  @UiThread
  public CouponBuyDialog_ViewBinding(final CouponBuyDialog target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.topInfo = Utils.findRequiredViewAsType(source, R.id.dialog_top_info, "field 'topInfo'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.dialog_coupon_name, "field 'couponName'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.dialog_price, "field 'priceTextView'", TextView.class);
    target.validDate = Utils.findRequiredViewAsType(source, R.id.dialog_valid_date, "field 'validDate'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.dialog_ok_btn, "field 'okBtn'", Button.class);
    // One lookup serves as both the typed cancelBtn field and the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'cancelBtn' and method 'cancelClicked'");
    target.cancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponBuyDialog target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.topInfo = null;
    target.couponName = null;
    target.priceTextView = null;
    target.validDate = null;
    target.okBtn = null;
    target.cancelBtn = null;

    // This clears whatever listener the cancel button holds at that moment, including one the
    // dialog set after binding.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
