/*
 * Binds the WebView of SignupAgreementDetailActivity in the form generated by ButterKnife, and
 * unbind clears it once.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SignupAgreementDetailActivity_ViewBinding implements Unbinder {
  private SignupAgreementDetailActivity target;

  @UiThread
  public SignupAgreementDetailActivity_ViewBinding(SignupAgreementDetailActivity target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupAgreementDetailActivity target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
