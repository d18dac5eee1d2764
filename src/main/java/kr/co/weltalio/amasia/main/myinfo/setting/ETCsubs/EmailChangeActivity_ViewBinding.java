/*
 * Binds EmailChangeActivity's email field and attaches an EmailOkClickListener to the next button;
 * unbind() clears the field and the listener, and throws if it is called twice.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class EmailChangeActivity_ViewBinding implements Unbinder {
    private EmailChangeActivity target;

    private View okBtnView;

    @UiThread
    public EmailChangeActivity_ViewBinding(final EmailChangeActivity target, View source) {
        this.target = target;

        View view;
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_change_edit_text, "field 'emailEditText'", EditText.class);
        // The button has no field on the activity; only its View is held here so the listener can
        // be removed later.
        view = Utils.findRequiredView(source, R.id.email_change_next_btn, "method 'clickedOkBtn'");
        okBtnView = view;
        view.setOnClickListener(new EmailOkClickListener(this, target));
    }

    @Override
    public void unbind() {
        EmailChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so that a repeated call hits the null check above.
        this.target = null;

        target.emailEditText = null;

        okBtnView.setOnClickListener(null);
        okBtnView = null;
    }
}
