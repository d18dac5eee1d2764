/*
 * Wires SignupInfoActivity's view fields to views found by id in a source view, and attaches click
 * listeners to the male, female and next buttons. Each required lookup throws if its id is
 * missing, and the description string names the field and method in that error. The three
 * clickable views are kept so that unbind can detach their listeners. unbind may run only once: it
 * drops the target, nulls every field set here and removes the listeners.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SignupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private SignupInfoActivity target;

  /**
   * These views are held only so unbind can remove the listeners attached here.
   */
  private View maleButtonView;
  private View femaleButtonView;
  private View nextButtonView;

  @UiThread
  public SignupInfoActivity_ViewBinding(SignupInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that also gets a listener is looked up untyped and then cast, so the plain View can
    // be kept. Field-only views use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.btn_male, "field 'maleBtn' and method 'onBtnMaleClicked'");
    target.maleBtn = Utils.castView(view, R.id.btn_male, "field 'maleBtn'", ImageButton.class);
    maleButtonView = view;
    maleButtonView.setOnClickListener(new SignupInfoMaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_female, "field 'femaleBtn' and method 'onBtnFemaleClicked'");
    target.femaleBtn = Utils.castView(view, R.id.btn_female, "field 'femaleBtn'", ImageButton.class);
    femaleButtonView = view;
    femaleButtonView.setOnClickListener(new SignupInfoFemaleClickListener(this, target));
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'citySpinner'", Spinner.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'provinceSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.info_next_btn, "field 'infoNextBtn' and method 'onInfoNextClicked'");
    target.infoNextBtn = Utils.castView(view, R.id.info_next_btn, "field 'infoNextBtn'", Button.class);
    nextButtonView = view;
    nextButtonView.setOnClickListener(new SignupInfoNextClickListener(this, target));
    target.ageTen = Utils.findRequiredViewAsType(source, R.id.btn_10th_digit, "field 'ageTen'", Button.class);
    target.ageAn = Utils.findRequiredViewAsType(source, R.id.btn_single_digit, "field 'ageAn'", Button.class);
    target.overseaCb = Utils.findRequiredViewAsType(source, R.id.access_oversee, "field 'overseaCb'", CheckBox.class);
    target.genderInfo = Utils.findRequiredViewAsType(source, R.id.gender_info, "field 'genderInfo'", TextView.class);
    target.ageInfo = Utils.findRequiredViewAsType(source, R.id.age_info, "field 'ageInfo'", TextView.class);
    target.locationView = Utils.findRequiredView(source, R.id.location_view, "field 'locationView'");
    target.locationBottomLineView = Utils.findRequiredView(source, R.id.location_bottom_line_view, "field 'locationBottomLineView'");
    target.locationTitleView = Utils.findRequiredView(source, R.id.location_title_view, "field 'locationTitleView'");
  }

  @Override
  public void unbind() {
    SignupInfoActivity target = this.target;
    // A second unbind throws IllegalStateException rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleBtn = null;
    target.femaleBtn = null;
    target.citySpinner = null;
    target.provinceSpinner = null;
    target.infoNextBtn = null;
    target.ageTen = null;
    target.ageAn = null;
    target.overseaCb = null;
    target.genderInfo = null;
    target.ageInfo = null;
    target.locationView = null;
    target.locationBottomLineView = null;
    target.locationTitleView = null;

    // Removing the listeners stops the views from calling back into the released activity.
    maleButtonView.setOnClickListener(null);
    maleButtonView = null;
    femaleButtonView.setOnClickListener(null);
    femaleButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
