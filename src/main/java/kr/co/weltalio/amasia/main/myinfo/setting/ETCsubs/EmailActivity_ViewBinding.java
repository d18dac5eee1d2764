/*
 * Wires EmailActivity's views: the constructor looks up the password field, the show-password
 * checkbox and the next button in the source view, and attaches a click listener to the button;
 * unbind() reverses this and may run only once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class EmailActivity_ViewBinding implements Unbinder {
    private EmailActivity target;

    /**
     * Kept apart from target.nextBtn so unbind() can still detach the listener after the
     * activity's field has been nulled.
     */
    private View nextBtnView;

    @UiThread
    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        this.target = target;

        View view;
        target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.email_password_edit_text, "field 'pwdEditText'", EditText.class);
        target.pwdShow = Utils.findRequiredViewAsType(source, R.id.email_password_show_pwd_checkBox, "field 'pwdShow'", CheckBox.class);
        // Looked up once as a plain View so the same instance serves both the typed Button field
        // below and the click listener.
        view = Utils.findRequiredView(source, R.id.email_password_next_btn, "field 'nextBtn' and method 'clickedNextBtn'");
        target.nextBtn = Utils.castView(view, R.id.email_password_next_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new EmailNextClickListener(this, target));
    }

    @Override
    public void unbind() {
        EmailActivity target = this.target;
        // A second unbind() fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwdEditText = null;
        target.pwdShow = null;
        target.nextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
