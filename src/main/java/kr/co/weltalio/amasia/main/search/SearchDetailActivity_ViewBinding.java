/*
 * Fills the four view fields of SearchDetailActivity from a layout root and clears them again on
 * unbind. The activity's spinners, style text and radio group are unusable until this constructor
 * has run.
 */
package kr.co.weltalio.amasia.main.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type makes Butter Knife throw,
    // with the field name in its message.
    target.styleText = Utils.findRequiredViewAsType(source, R.id.search_detail_style_text, "field 'styleText'", TextView.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.search_detail_spinner_province, "field 'provinceSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.search_detail_spinner_city, "field 'citySpinner'", Spinner.class);
    target.ageBtnGroup = Utils.findRequiredViewAsType(source, R.id.age_radio_group, "field 'ageBtnGroup'", RadioGroup.class);
  }

  @Override
  @UiThread
  public void unbind() {
    SearchDetailActivity target = this.target;
    // unbind can run only once per binding. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleText = null;
    target.provinceSpinner = null;
    target.citySpinner = null;
    target.ageBtnGroup = null;
  }
}
