package kr.co.weltalio.amasia.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

/**
 * Assigns the activity's webView from the R.id.web_view view at construction and clears it on
 * unbind. findRequiredViewAsType throws when that view is missing or has another type.
 */
public class PhoneCertActivity_ViewBinding implements Unbinder {
  private PhoneCertActivity activity;

  @UiThread
  public PhoneCertActivity_ViewBinding(PhoneCertActivity activity, View view) {
    this.activity = activity;

    activity.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PhoneCertActivity activity = this.activity;
    // unbind works only once. A second call finds the reference already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.webView = null;
  }
}
