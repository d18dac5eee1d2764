/*
 * Wires a PublishInfoDialog to its layout by filling its title, info and grade image fields and
 * attaching a click listener to the OK button that leads to onClickOk. unbind clears those fields,
 * detaches the listener and throws if it is called a second time.
 */
package kr.co.weltalio.amasia.common.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class PublishInfoDialog_ViewBinding implements Unbinder {
  private PublishInfoDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View okBtnView;

  @UiThread
  public PublishInfoDialog_ViewBinding(final PublishInfoDialog target, View source) {
    this.target = target;

    View view;
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'infoTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", GradeImageView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClickOk'");
    okBtnView = view;
    // OkClickListener receives both this binding and the dialog.
    view.setOnClickListener(new OkClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;
    target.titleTextView = null;
    target.gradeImageView = null;

    // Removing the listener keeps a later click from reaching a dialog whose views are cleared.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
