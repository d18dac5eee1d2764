/*
 * Binds a MyInfoFemaleDialog to its layout. Two views are filled by id, and the checkbox area and
 * left button get listeners. infoText is loaded from a string resource through the source view's
 * Context. unbind nulls both view fields and detaches both listeners, and it throws if run twice.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyInfoFemaleDialog_ViewBinding implements Unbinder {
  private MyInfoFemaleDialog target;

  private View checkboxAreaView;

  private View leftButtonView;

  @UiThread
  public MyInfoFemaleDialog_ViewBinding(MyInfoFemaleDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'infoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_area, "method 'onClickCheckboxArea'");
    checkboxAreaView = view;
    view.setOnClickListener(new MyInfoFemaleCheckboxAreaListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'buttonClicked'");
    leftButtonView = view;
    view.setOnClickListener(new MyInfoFemaleButtonListener(this, target));

    // The resource is read here so that infoText is filled during bind, before the dialog's
    // onCreate passes it to Html.fromHtml.
    Context context = source.getContext();
    target.infoText = context.getResources().getString(R.string.myinfo_female_dialog_content);
  }

  @Override
  public void unbind() {
    MyInfoFemaleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // infoText is left as it is; only views and listeners are released.
    target.checkBox = null;
    target.infoTextView = null;

    checkboxAreaView.setOnClickListener(null);
    checkboxAreaView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
