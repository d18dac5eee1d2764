/*
 * Binds PasswordChangeActivity's two password fields, two show-password checkboxes and two error
 * labels, and routes clicks on the next button to PasswordChangeNextListener. unbind() nulls those
 * six fields and then removes the click listener; it throws IllegalStateException when called
 * again.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
    private PasswordChangeActivity target;

    /**
     * The next button has no field on the activity, so this reference is the only way unbind() can
     * reach it.
     */
    private View nextBtnView;

    @UiThread
    public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
        this.target = target;

        View view;
        target.pwdEditText1 = Utils.findRequiredViewAsType(source, R.id.password_change_edit_text1, "field 'pwdEditText1'", EditText.class);
        target.pwdEditText2 = Utils.findRequiredViewAsType(source, R.id.password_change_edit_text2, "field 'pwdEditText2'", EditText.class);
        target.pwdShow1 = Utils.findRequiredViewAsType(source, R.id.password_change_show_pwd_checkBox1, "field 'pwdShow1'", CheckBox.class);
        target.pwdShow2 = Utils.findRequiredViewAsType(source, R.id.password_change_show_pwd_checkBox2, "field 'pwdShow2'", CheckBox.class);
        target.pwdErrorInfo1 = Utils.findRequiredViewAsType(source, R.id.password_change_pwd_error1, "field 'pwdErrorInfo1'", TextView.class);
        target.pwdErrorInfo2 = Utils.findRequiredViewAsType(source, R.id.password_change_pwd_error2, "field 'pwdErrorInfo2'", TextView.class);
        // If password_change_next_btn is absent from the layout, findRequiredView throws with this
        // description instead of returning null.
        view = Utils.findRequiredView(source, R.id.password_change_next_btn, "method 'clickedNextBtn'");
        nextBtnView = view;
        view.setOnClickListener(new PasswordChangeNextListener(this, target));
    }

    @Override
    public void unbind() {
        PasswordChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field writes means a second call fails fast at the check
        // above, rather than touching the activity again.
        this.target = null;

        target.pwdEditText1 = null;
        target.pwdEditText2 = null;
        target.pwdShow1 = null;
        target.pwdShow2 = null;
        target.pwdErrorInfo1 = null;
        target.pwdErrorInfo2 = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
