/*
 * Connects a LoginActivity to its inflated layout in the ButterKnife style. The constructor looks
 * up four views into the activity's fields and attaches a click listener to five buttons, keeping
 * those buttons so unbind can detach them. unbind clears everything once and refuses a second
 * call.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import kr.co.weltalio.amasia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButton;
  private View signupButton;
  private View deleteIdButton;
  private View deletePwdButton;
  private View findPwdButton;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.loginIdView = Utils.findRequiredViewAsType(view, R.id.login_id, "field 'loginIdView'", EditText.class);
    target.loginPwdView = Utils.findRequiredViewAsType(view, R.id.login_password, "field 'loginPwdView'", EditText.class);
    target.loginWarningLayout = Utils.findRequiredViewAsType(view, R.id.login_warning_layout, "field 'loginWarningLayout'",
            LinearLayout.class);
    target.pwdShow = Utils.findRequiredViewAsType(view, R.id.password_show_pwd_checkBox, "field 'pwdShow'", CheckBox.class);

    // Each listener receives this binding and the target; the quoted text names the handler method
    // for the error raised when the view is missing.
    loginButton = Utils.findRequiredView(view, R.id.login_button, "method 'onLoginBtnClick'");
    loginButton.setOnClickListener(new LoginButtonClickListener(this, target));

    signupButton = Utils.findRequiredView(view, R.id.id_login_signup_button, "method 'onSignupBtnClick'");
    signupButton.setOnClickListener(new LoginSignupClickListener(this, target));

    deleteIdButton = Utils.findRequiredView(view, R.id.bt_delete_id, "method 'onDeleteIdBtnClick'");
    deleteIdButton.setOnClickListener(new LoginDeleteIdClick(this, target));

    deletePwdButton = Utils.findRequiredView(view, R.id.bt_delete_pwd, "method 'onDeletePwdBtnClick'");
    deletePwdButton.setOnClickListener(new LoginDeletePwdClick(this, target));

    findPwdButton = Utils.findRequiredView(view, R.id.login_find_pwd, "method 'onFindPwdBtnClick'");
    findPwdButton.setOnClickListener(new LoginFindPwdClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else is cleared, so a second
    // unbind throws here instead of touching the already-nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIdView = null;
    target.loginPwdView = null;
    target.loginWarningLayout = null;
    target.pwdShow = null;

    // Removing the listeners keeps these views from holding the activity through them once
    // unbinding is done.
    loginButton.setOnClickListener(null);
    loginButton = null;
    signupButton.setOnClickListener(null);
    signupButton = null;
    deleteIdButton.setOnClickListener(null);
    deleteIdButton = null;
    deletePwdButton.setOnClickListener(null);
    deletePwdButton = null;
    findPwdButton.setOnClickListener(null);
    findPwdButton = null;
  }
}
