/*
 * Finds the required send-email button in the source view and sets FindPwdSendEmailListener on it.
 * unbind removes that listener and drops both references.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

/**
 * Routes the send-email button of FindPwdActivity to onSendEmailBtnClick. unbind works only once.
 */
public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View sendEmailView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    // Throws if the button id is absent, and names the bound method in the message.
    View view = Utils.findRequiredView(source, R.id.find_pwd_send_email_btn, "method 'onSendEmailBtnClick'");
    sendEmailView = view;
    view.setOnClickListener(new FindPwdSendEmailListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
  }
}
