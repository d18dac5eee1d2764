/*
 * Looks up the report screen's text box, character counter and block checkbox in the source view
 * and assigns them to the activity; unbind clears them again.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.reportEdit = Utils.findRequiredViewAsType(source, R.id.report_edit_text, "field 'reportEdit'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.report_text_count, "field 'textCount'", TextView.class);
    target.blockCheckBox = Utils.findRequiredViewAsType(source, R.id.report_block_checkbox, "field 'blockCheckBox'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind call throws, since target is nulled on the first; the activity's fields are
    // then set to null so the views are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportEdit = null;
    target.textCount = null;
    target.blockCheckBox = null;
  }
}
