/*
 * Looks up the description screen's four views by id and stores them in the activity's fields;
 * unbind clears those fields again. findRequiredViewAsType throws if an id is missing or the view
 * has another type, and its message names the field.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import kr.co.weltalio.amasia.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target, View view) {
    this.target = target;
    target.descriptionEdit = ((EditText)butterknife.internal.Utils.findRequiredViewAsType(view, R.id.description_edit_text, "field 'descriptionEdit'", EditText.class));
    target.textCount = ((TextView)butterknife.internal.Utils.findRequiredViewAsType(view, R.id.description_text_count, "field 'textCount'", TextView.class));
    target.okBtn = ((Button)butterknife.internal.Utils.findRequiredViewAsType(view, R.id.description_ok_btn, "field 'okBtn'", Button.class));
    target.xBtn = ((Button)butterknife.internal.Utils.findRequiredViewAsType(view, R.id.description_x_button, "field 'xBtn'", Button.class));
  }

  @Override
  public void unbind() {
    DescriptionActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionEdit = null;
    target.textCount = null;
    target.okBtn = null;
    target.xBtn = null;
  }
}
