/*
 * Connects SignupSmsCheckActivity to its layout: it finds the code field, the resend and checkout
 * buttons, the countdown text and the check image by id and assigns them to the activity. The two
 * buttons get listeners that lead to clickedResendBtn and clickedOnInfoNext. unbind nulls every
 * field and removes both listeners, and a second call throws.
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

public class SignupSmsCheckActivity_ViewBinding implements Unbinder {
  private SignupSmsCheckActivity target;

  /**
   * Kept for unbind, which must detach the listener from this exact view.
   */
  private View resendView;

  private View checkoutView;

  @UiThread
  public SignupSmsCheckActivity_ViewBinding(final SignupSmsCheckActivity target, View source) {
    this.target = target;

    View view;
    // Failing here stops binding before any listener is set.
    target.certEditText = Utils.findRequiredViewAsType(source, R.id.certcode_edittext, "field 'certEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_check_resend_btn, "field 'resendBtn' and method 'clickedResendBtn'");
    target.resendBtn = Utils.castView(view, R.id.sms_check_resend_btn, "field 'resendBtn'", Button.class);
    resendView = view;
    // Resend clicks go to SmsResendClickListener, holding this binding and the activity.
    view.setOnClickListener(new SmsResendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sms_check_checkout_btn, "field 'checkoutBtn' and method 'clickedOnInfoNext'");
    target.checkoutBtn = Utils.castView(view, R.id.sms_check_checkout_btn, "field 'checkoutBtn'", Button.class);
    checkoutView = view;
    // Checkout clicks are routed through SmsInfoNextClickListener the same way.
    view.setOnClickListener(new SmsInfoNextClickListener(this, target));
    target.chronometerTextView = Utils.findRequiredViewAsType(source, R.id.sms_check_chronometer_text, "field 'chronometerTextView'", TextView.class);
    target.imageViewCheck = Utils.findRequiredViewAsType(source, R.id.sms_check_code_count, "field 'imageViewCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignupSmsCheckActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certEditText = null;
    target.resendBtn = null;
    target.checkoutBtn = null;
    target.chronometerTextView = null;
    target.imageViewCheck = null;

    // Without this the button would keep its listener and through it the activity after unbind.
    resendView.setOnClickListener(null);
    resendView = null;

    checkoutView.setOnClickListener(null);
    checkoutView = null;
  }
}
