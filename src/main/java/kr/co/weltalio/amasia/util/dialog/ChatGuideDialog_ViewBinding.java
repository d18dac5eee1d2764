/*
 * Binds a ChatGuideDialog to its layout. The checkbox field is filled by id, and the checkbox area
 * and OK button each get a listener holding both this binding and the dialog. unbind nulls the
 * field and detaches both listeners, and it throws if called twice.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ChatGuideDialog_ViewBinding implements Unbinder {
  private ChatGuideDialog target;

  private View checkboxAreaView;

  private View okButtonView;

  @UiThread
  public ChatGuideDialog_ViewBinding(ChatGuideDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.notice_dialog_check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkbox_area, "method 'onClickCheckboxArea'");
    // Each view is copied to its own field before the local is reused for the next lookup, because
    // unbind must remove both listeners later.
    checkboxAreaView = view;
    view.setOnClickListener(new ChatGuideCheckboxAreaListener(this, target));
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClickOk'");
    okButtonView = view;
    view.setOnClickListener(new ChatGuideOkListener(this, target));
  }

  @Override
  public void unbind() {
    ChatGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    checkboxAreaView.setOnClickListener(null);
    checkboxAreaView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
