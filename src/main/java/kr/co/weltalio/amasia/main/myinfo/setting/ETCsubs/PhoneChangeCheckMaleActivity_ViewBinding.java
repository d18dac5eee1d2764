/*
 * Binds PhoneChangeCheckMaleActivity's code field, check image, resend and check buttons and
 * countdown text, and attaches PhoneResendClickListener and PhoneInfoNextClickListener to the two
 * buttons. unbind() nulls the five fields, detaches both listeners, and throws if the binding was
 * already cleared.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PhoneChangeCheckMaleActivity_ViewBinding implements Unbinder {
    private PhoneChangeCheckMaleActivity target;

    /**
     * Both button views are kept here so unbind() can remove their listeners after the activity's
     * button fields are nulled.
     */
    private View resendBtnView;
    private View checkBtnView;

    @UiThread
    public PhoneChangeCheckMaleActivity_ViewBinding(final PhoneChangeCheckMaleActivity target, View source) {
        this.target = target;

        View view;
        target.certEditText = Utils.findRequiredViewAsType(source, R.id.certcode_edittext, "field 'certEditText'", EditText.class);
        target.imageViewCheck = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'imageViewCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.resend_btn, "field 'resendBtn' and method 'clickedResendBtn'");
        target.resendBtn = Utils.castView(view, R.id.resend_btn, "field 'resendBtn'", Button.class);
        resendBtnView = view;
        view.setOnClickListener(new PhoneResendClickListener(this, target));
        // The local view is reused for the second button; resendBtnView already holds the first
        // one.
        view = Utils.findRequiredView(source, R.id.check_btn, "field 'checkoutBtn' and method 'clickedOnInfoNext'");
        target.checkoutBtn = Utils.castView(view, R.id.check_btn, "field 'checkoutBtn'", Button.class);
        checkBtnView = view;
        view.setOnClickListener(new PhoneInfoNextClickListener(this, target));
        // Each lookup throws if its id is missing, which leaves the fields set so far assigned and
        // the rest null.
        target.chronometerTextView = Utils.findRequiredViewAsType(source, R.id.chronometer_text, "field 'chronometerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneChangeCheckMaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind() is caught by the null check.
        this.target = null;

        target.certEditText = null;
        target.imageViewCheck = null;
        target.resendBtn = null;
        target.checkoutBtn = null;
        target.chronometerTextView = null;

        resendBtnView.setOnClickListener(null);
        resendBtnView = null;
        checkBtnView.setOnClickListener(null);
        checkBtnView = null;
    }
}
