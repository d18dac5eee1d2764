/*
 * Finds the list and the close button in the source view, assigns the list to the dialog's field,
 * and routes close clicks through CountryDialogCloseListener. unbind clears the field and the
 * click listener so the dialog and its views can be released.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

/**
 * Binds CountryDialog's list and its close button. unbind works only once.
 */
public class CountryDialog_ViewBinding implements Unbinder {
  private CountryDialog target;

  private View closeView;

  @UiThread
  public CountryDialog_ViewBinding(final CountryDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view is not a ListView, and names the field
    // in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.country_list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.country_dialog_close_btn, "method 'clickedXbtn'");
    closeView = view;
    view.setOnClickListener(new CountryDialogCloseListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is nulled before the dialog's listView is cleared.
    CountryDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
