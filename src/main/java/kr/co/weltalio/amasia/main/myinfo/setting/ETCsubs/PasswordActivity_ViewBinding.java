/*
 * Connects PasswordActivity to its layout: the constructor fills the password field, the checkbox
 * and the next button, and sends button clicks through PasswordNextClickListener; unbind() undoes
 * all of it and is valid only once.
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

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    /**
     * Kept separate from target.nextBtn because unbind() nulls that field before it removes the
     * listener from this view.
     */
    private View nextBtnView;

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'pwdEditText'", EditText.class);
        target.pwdShow = Utils.findRequiredViewAsType(source, R.id.password_show_pwd_checkBox, "field 'pwdShow'", CheckBox.class);
        // One lookup feeds both the Button field and the listener, so the two refer to the same
        // view.
        view = Utils.findRequiredView(source, R.id.password_next_btn, "field 'nextBtn' and method 'clickedNextBtn'");
        target.nextBtn = Utils.castView(view, R.id.password_next_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new PasswordNextClickListener(this, target));
    }

    @Override
    public void unbind() {
        PasswordActivity target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwdEditText = null;
        target.pwdShow = null;
        target.nextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
