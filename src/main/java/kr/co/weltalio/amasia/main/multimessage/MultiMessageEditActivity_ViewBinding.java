/*
 * Binds the edit screen's three views by resource id into the activity's fields and clears them
 * again on unbind. Butter Knife's findRequiredViewAsType throws when a view is missing or has
 * another type, naming the field in its message.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MultiMessageEditActivity_ViewBinding implements Unbinder {
  private MultiMessageEditActivity target;

  @UiThread
  public MultiMessageEditActivity_ViewBinding(MultiMessageEditActivity target, View source) {
    this.target = target;

    target.xBtn = Utils.findRequiredViewAsType(source, R.id.mult_msg_edit_x_button, "field 'xBtn'", Button.class);
    target.msgEdit = Utils.findRequiredViewAsType(source, R.id.mult_msg_edit_text, "field 'msgEdit'", EditText.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.mult_msg_edit_text_count, "field 'textViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiMessageEditActivity target = this.target;
    // Because target is cleared first, a second unbind call returns here and does nothing.
    if (target == null) return;
    this.target = null;

    target.xBtn = null;
    target.msgEdit = null;
    target.textViewCount = null;
  }

}
