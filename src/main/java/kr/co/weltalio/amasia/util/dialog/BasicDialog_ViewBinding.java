/*
 * Connects a BasicDialog to its inflated layout. The constructor looks up five views by id and
 * writes them into the dialog's fields, and unbind clears them again. Each lookup throws if the
 * view is absent or of the wrong type, naming the field in the message.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class BasicDialog_ViewBinding implements Unbinder {
  private BasicDialog target;

  private View leftButtonView;

  @UiThread
  public BasicDialog_ViewBinding(BasicDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.basic_dialog_title_text, "field 'titleTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.basic_dialog_info_text, "field 'infoTextView'", TextView.class);
    target.infoTextview2 = Utils.findRequiredViewAsType(source, R.id.basic_dialog_info2_text, "field 'infoTextview2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.basic_dialog_left_btn, "field 'leftBtn' and method 'clickedLeftBtn'");
    target.leftBtn = Utils.castView(view, R.id.basic_dialog_left_btn, "field 'leftBtn'", Button.class);
    // Kept so that unbind can detach the click listener from this same view.
    leftButtonView = view;
    view.setOnClickListener(new LeftButtonClickListener(this, target));
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.basic_dialog_right_btn, "field 'rightBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BasicDialog target = this.target;
    // target is cleared right after this check, so any later unbind call throws here instead of
    // touching views it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.infoTextView = null;
    target.infoTextview2 = null;
    target.leftBtn = null;
    target.rightBtn = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
