/*
 * Binds every widget field that ExchangeApplicationActivity reads to its view, and sends clicks
 * from the clear and OK buttons to clickedBtn, which branches on the view id. It keeps those two
 * button views so unbind can remove their listeners. unbind nulls all the activity's fields and
 * can run only once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ExchangeApplicationActivity_ViewBinding implements Unbinder {
  private ExchangeApplicationActivity target;

  /**
   * The clear button has no field on the activity; this reference exists only for unbind.
   */
  private View clearBtnView;

  /**
   * Like the clear button, OK is held only so its listener can be removed later.
   */
  private View okBtnView;

  @UiThread
  public ExchangeApplicationActivity_ViewBinding(final ExchangeApplicationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the layout lacks the id, so the activity's layout must contain each
    // of these views.
    target.exchangePinEdit = Utils.findRequiredViewAsType(source, R.id.exchange_pin_edit, "field 'exchangePinEdit'", EditText.class);
    target.allPin = Utils.findRequiredViewAsType(source, R.id.exchange_all_pin, "field 'allPin'", TextView.class);
    target.exchangePin = Utils.findRequiredViewAsType(source, R.id.exchange_pin, "field 'exchangePin'", TextView.class);
    target.info4Textview = Utils.findRequiredViewAsType(source, R.id.exchange_info4, "field 'info4Textview'", TextView.class);
    target.quickExchangeCheck = Utils.findRequiredViewAsType(source, R.id.exchange_check_box_quick, "field 'quickExchangeCheck'", CheckBox.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.exchange_currency_textview, "field 'currencyTextView'", TextView.class);
    target.info4GlobalTextview = Utils.findRequiredViewAsType(source, R.id.exchange_info4_global, "field 'info4GlobalTextview'", TextView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.exchange_bank_name, "field 'bankNameTextView'", TextView.class);
    target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.exchange_accuont_name, "field 'accountNameTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.exchange_account_number, "field 'accountNumberTextView'", TextView.class);
    // The two panels are kept as plain Views because the activity only toggles their visibility.
    target.globalView = Utils.findRequiredView(source, R.id.global_info, "field 'globalView'");
    target.koreanView = Utils.findRequiredView(source, R.id.korean_info, "field 'koreanView'");
    target.minimumPinHintTextView = Utils.findRequiredViewAsType(source, R.id.minimum_pin_hint, "field 'minimumPinHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_pin_edit_x_Btn, "method 'clickedBtn'");
    clearBtnView = view;
    // Both buttons share clickedBtn, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_ok_btn, "method 'clickedBtn'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeApplicationActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangePinEdit = null;
    target.allPin = null;
    target.exchangePin = null;
    target.info4Textview = null;
    target.quickExchangeCheck = null;
    target.currencyTextView = null;
    target.info4GlobalTextview = null;
    target.bankNameTextView = null;
    target.accountNameTextView = null;
    target.accountNumberTextView = null;
    target.globalView = null;
    target.koreanView = null;
    target.minimumPinHintTextView = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
