/*
 * Binds SignupProfileActivity's signup form, all found by id: seven delete buttons, seven edit
 * fields, six error labels, two show-password checkboxes and the phone section. Only the next
 * button gets a click listener, described as onNextBtnClicked, and its view is the only one kept
 * apart from the fields. unbind may run only once; it nulls each of the 23 fields set here and
 * detaches the next listener.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SignupProfileActivity_ViewBinding implements Unbinder {
  private SignupProfileActivity target;

  private View nextBtnView;

  @UiThread
  public SignupProfileActivity_ViewBinding(SignupProfileActivity target, View source) {
    this.target = target;

    View view;
    // The delete buttons follow the same order as the edit fields below: id, password, password
    // confirm, nickname, email, phone and proposer.
    target.deleteIdBtn = Utils.findRequiredViewAsType(source, R.id.bt_delete_id, "field 'deleteIdBtn'", ImageButton.class);
    target.deletePwdBtn = Utils.findRequiredViewAsType(source, R.id.bt_delete_pwd, "field 'deletePwdBtn'", ImageButton.class);
    target.deletePwdConfirmBtn = Utils.findRequiredViewAsType(source, R.id.bt_delete_pwd_confirm, "field 'deletePwdConfirmBtn'", ImageButton.class);
    target.deleteNicknameBtn = Utils.findRequiredViewAsType(source, R.id.bt_delete_nickname, "field 'deleteNicknameBtn'", ImageButton.class);
    target.deleteEmailBtn = Utils.findRequiredViewAsType(source, R.id.bt_delete_email, "field 'deleteEmailBtn'", ImageButton.class);
    target.deletePhoneBtn = Utils.findRequiredViewAsType(source, R.id.bt_delete_phone, "field 'deletePhoneBtn'", ImageButton.class);
    target.deleteProposerBtn = Utils.findRequiredViewAsType(source, R.id.bt_delete_proposer, "field 'deleteProposerBtn'", ImageButton.class);
    target.idEditView = Utils.findRequiredViewAsType(source, R.id.signup_id, "field 'idEditView'", EditText.class);
    target.pwdEditView = Utils.findRequiredViewAsType(source, R.id.signup_pwd, "field 'pwdEditView'", EditText.class);
    target.pwdCofirmEditView = Utils.findRequiredViewAsType(source, R.id.signup_pwd_confirm, "field 'pwdCofirmEditView'", EditText.class);
    target.nicknameEditView = Utils.findRequiredViewAsType(source, R.id.signup_nickname, "field 'nicknameEditView'", EditText.class);
    target.emailEditView = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'emailEditView'", EditText.class);
    target.phoneEidtView = Utils.findRequiredViewAsType(source, R.id.signup_phone, "field 'phoneEidtView'", EditText.class);
    target.proposerEditView = Utils.findRequiredViewAsType(source, R.id.signup_proposer, "field 'proposerEditView'", EditText.class);
    // There is an error label for every edit field except the proposer.
    target.idErrorInfo = Utils.findRequiredViewAsType(source, R.id.signup_id_error, "field 'idErrorInfo'", TextView.class);
    target.pwdErrorInfo = Utils.findRequiredViewAsType(source, R.id.signup_pwd_error, "field 'pwdErrorInfo'", TextView.class);
    target.pwdCofirmErrorInfo = Utils.findRequiredViewAsType(source, R.id.signup_pwd_confirm_error, "field 'pwdCofirmErrorInfo'", TextView.class);
    target.nicknameErrorInfo = Utils.findRequiredViewAsType(source, R.id.signup_nickname_error, "field 'nicknameErrorInfo'", TextView.class);
    target.emailErrorInfo = Utils.findRequiredViewAsType(source, R.id.signup_email_error, "field 'emailErrorInfo'", TextView.class);
    target.phoneErrorInfo = Utils.findRequiredViewAsType(source, R.id.signup_phone_error, "field 'phoneErrorInfo'", TextView.class);
    target.pwdShow1 = Utils.findRequiredViewAsType(source, R.id.password_show_pwd_checkBox1, "field 'pwdShow1'", CheckBox.class);
    target.pwdShow2 = Utils.findRequiredViewAsType(source, R.id.password_show_pwd_checkBox2, "field 'pwdShow2'", CheckBox.class);
    // phoneSection is bound as a LinearLayout, so the view at this id must be of that type or the
    // lookup throws.
    target.phoneSection = Utils.findRequiredViewAsType(source, R.id.phone_section, "field 'phoneSection'", LinearLayout.class);
    // The next button has no field; its lookup string names only the method.
    view = Utils.findRequiredView(source, R.id.profile_btn_next, "method 'onNextBtnClicked'");
    nextBtnView = view;
    nextBtnView.setOnClickListener(new SignupProfileNextClick(this, target));
  }

  @Override
  public void unbind() {
    SignupProfileActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteIdBtn = null;
    target.deletePwdBtn = null;
    target.deletePwdConfirmBtn = null;
    target.deleteNicknameBtn = null;
    target.deleteEmailBtn = null;
    target.deletePhoneBtn = null;
    target.deleteProposerBtn = null;
    target.idEditView = null;
    target.pwdEditView = null;
    target.pwdCofirmEditView = null;
    target.nicknameEditView = null;
    target.emailEditView = null;
    target.phoneEidtView = null;
    target.proposerEditView = null;
    target.idErrorInfo = null;
    target.pwdErrorInfo = null;
    target.pwdCofirmErrorInfo = null;
    target.nicknameErrorInfo = null;
    target.emailErrorInfo = null;
    target.phoneErrorInfo = null;
    target.pwdShow1 = null;
    target.pwdShow2 = null;
    target.phoneSection = null;

    // Clearing the listener drops the last path from the button back to the released target.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
