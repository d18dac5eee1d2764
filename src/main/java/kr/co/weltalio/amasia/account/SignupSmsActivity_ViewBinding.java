/*
 * Connects SignupSmsActivity to its layout: each annotated field is looked up by id and assigned,
 * and the country text and send button get click listeners that lead to the activity's click
 * methods. The constructor needs the inflated root view; unbind clears every field and listener
 * and may run only once per binding.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SignupSmsActivity_ViewBinding implements Unbinder {
  private SignupSmsActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View countryView;

  private View sendView;

  @UiThread
  public SignupSmsActivity_ViewBinding(final SignupSmsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.sms_country_text, "field 'countryNameText' and method 'clickedCountryText'");
    target.countryNameText = Utils.castView(view, R.id.sms_country_text, "field 'countryNameText'", TextView.class);
    countryView = view;
    // Clicks go to SignupSmsCountryClick, which gets both this binding and the activity.
    view.setOnClickListener(new SignupSmsCountryClick(this, target));
    // Each required lookup fails at bind time if the view is absent, so the activity's fields are
    // non-null after construction.
    target.countryNumberText = Utils.findRequiredViewAsType(source, R.id.sms_country_number, "field 'countryNumberText'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.sms_phone_editText, "field 'phoneEditText'", EditText.class);
    target.imageViewCheck = Utils.findRequiredViewAsType(source, R.id.sms_country_check_image, "field 'imageViewCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'sendBtn' and method 'clickedSendCodeBtn'");
    target.sendBtn = Utils.castView(view, R.id.send_code_btn, "field 'sendBtn'", Button.class);
    sendView = view;
    // The send button's click is routed through SignupSmsSendCodeClick in the same way.
    view.setOnClickListener(new SignupSmsSendCodeClick(this, target));
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.profile_SMS_event_image, "field 'eventImage'", ImageView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.profile_SMS_event_title, "field 'eventTitle'", TextView.class);
    target.textInfo7 = Utils.findRequiredViewAsType(source, R.id.profile_SMS_info7, "field 'textInfo7'", TextView.class);
    target.textInfo5 = Utils.findRequiredViewAsType(source, R.id.profile_SMS_info5, "field 'textInfo5'", TextView.class);
  }

  @Override
  public void unbind() {
    SignupSmsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryNameText = null;
    target.countryNumberText = null;
    target.phoneEditText = null;
    target.imageViewCheck = null;
    target.sendBtn = null;
    target.eventImage = null;
    target.eventTitle = null;
    target.textInfo7 = null;
    target.textInfo5 = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // activity.
    countryView.setOnClickListener(null);
    countryView = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
