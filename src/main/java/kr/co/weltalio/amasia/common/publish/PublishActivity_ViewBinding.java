/*
 * Looks up eight views of a PublishActivity inside a source view, stores each one in the matching
 * activity field, and clears all of them again in unbind. The constructor runs on the UI thread
 * once the layout exists. Every lookup is required, so ButterKnife's Utils.findRequiredViewAsType
 * throws if an id is absent or the view has a different type. unbind may run only once.
 */
package kr.co.weltalio.amasia.common.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; set to null in unbind to mark the bindings as
   * cleared.
   */
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    target.days30TextView = Utils.findRequiredViewAsType(source, R.id.days30textview, "field 'days30TextView'", TextView.class);
    target.days90TextView = Utils.findRequiredViewAsType(source, R.id.days90textview, "field 'days90TextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", GradeImageView.class);
    target.nicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_textview, "field 'nicknameTextview'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    target.fancountTextView = Utils.findRequiredViewAsType(source, R.id.fancount_textview, "field 'fancountTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind finds target already null and fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the activity's view fields null, so activity code that runs after unbind must not
    // touch them.
    target.days30TextView = null;
    target.days90TextView = null;
    target.gradeImageView = null;
    target.nicknameTextview = null;
    target.ageTextView = null;
    target.locationTextView = null;
    target.fancountTextView = null;
    target.webView = null;
  }
}
