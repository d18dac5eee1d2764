/*
 * Binds SignupInfoAgeActivity's ones and tens EditText fields by id; unbind, which may run only
 * once, nulls both fields and drops the target.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SignupInfoAgeActivity_ViewBinding implements Unbinder {
  private SignupInfoAgeActivity target;

  @UiThread
  public SignupInfoAgeActivity_ViewBinding(SignupInfoAgeActivity target, View source) {
    this.target = target;

    target.editTextAn = Utils.findRequiredViewAsType(source, R.id.edit_text_an, "field 'editTextAn'", EditText.class);
    target.editTextTen = Utils.findRequiredViewAsType(source, R.id.edit_text_ten, "field 'editTextTen'", EditText.class);
  }

  @Override
  public void unbind() {
    SignupInfoAgeActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAn = null;
    target.editTextTen = null;
  }
}
