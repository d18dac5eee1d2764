/*
 * Butter Knife binding for the update dialog. It looks up the dialog's three text views and OK
 * button in its view tree, and routes OK clicks to okBtn until unbind clears them.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class CSActivity$UpdateDialog_ViewBinding implements Unbinder {
  private CSActivity.UpdateDialog target;

  private View okButtonView;

  @UiThread
  public CSActivity$UpdateDialog_ViewBinding(CSActivity.UpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.latestVersion = Utils.findRequiredViewAsType(source, R.id.uptate_dialog_text_info1, "field 'latestVersion'", TextView.class);
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.uptate_dialog_text_info2, "field 'currentVersion'", TextView.class);
    target.uptateInfo = Utils.findRequiredViewAsType(source, R.id.uptate_dialog_info, "field 'uptateInfo'", TextView.class);
    // One lookup serves both the uptateBtn field and the okBtn click binding.
    view = Utils.findRequiredView(source, R.id.uptate_dialog_ok, "field 'uptateBtn' and method 'okBtn'");
    target.uptateBtn = Utils.castView(view, R.id.uptate_dialog_ok, "field 'uptateBtn'", Button.class);
    // The OK view is kept so unbind can detach its listener.
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSActivity.UpdateDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latestVersion = null;
    target.currentVersion = null;
    target.uptateInfo = null;
    target.uptateBtn = null;

    // Removing the listener stops later clicks from calling okBtn.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
