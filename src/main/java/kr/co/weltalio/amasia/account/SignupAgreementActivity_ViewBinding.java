/*
 * Binds SignupAgreementActivity's views and wires its click handlers, in the form generated by
 * ButterKnife. The constructor looks up each required view by id, stores it in the activity's
 * fields and attaches one listener object per clickable view. Each listener gets both this binding
 * and the target activity. unbind reverses the work by clearing the activity's fields, detaching
 * every listener and dropping the binding's own view references. It may run only once.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.IconButton;

public class SignupAgreementActivity_ViewBinding implements Unbinder {
  private SignupAgreementActivity target;

  /**
   * These keep the clickable views so that unbind can detach their listeners after the activity's
   * own fields have been cleared.
   */
  private View nextButtonView;

  private View checkAllView;

  private View amasiaButtonView;

  private View privateButtonView;

  private View localButtonView;

  private View intelligenceButtonView;

  private View marketingButtonView;

  /**
   * Each findRequired* call fails with the quoted description if the layout lacks the id or holds
   * the wrong type. The descriptions only feed those error messages.
   */
  @UiThread
  public SignupAgreementActivity_ViewBinding(SignupAgreementActivity target, View source) {
    this.target = target;

    target.checkAge = Utils.findRequiredViewAsType(source, R.id.check_age, "field 'checkAge'", CheckBox.class);
    target.checkAmasia = Utils.findRequiredViewAsType(source, R.id.check_amasia, "field 'checkAmasia'", CheckBox.class);
    target.checkPrivate = Utils.findRequiredViewAsType(source, R.id.check_private, "field 'checkPrivate'", CheckBox.class);
    target.checkLocal = Utils.findRequiredViewAsType(source, R.id.check_local, "field 'checkLocal'", CheckBox.class);
    target.checkIntelligence = Utils.findRequiredViewAsType(source, R.id.check_intelligence, "field 'checkIntelligence'", CheckBox.class);
    target.checkMarketing = Utils.findRequiredViewAsType(source, R.id.check_marketing, "field 'checkMarketing'", CheckBox.class);
    // The next button is looked up once, then cast for the typed field and kept untyped for
    // unbinding. Its listener leads to onClickNextBtn.
    View view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextButton' and method 'onClickNextBtn'");
    target.nextButton = Utils.castView(view, R.id.next_btn, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new SignupAgreementNextClick(this, target));
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Same pattern for the check-all button, whose click leads to onClickCheckAll.
    view = Utils.findRequiredView(source, R.id.check_all_btn, "field 'checkAllBtn' and method 'onClickCheckAll'");
    target.checkAllBtn = Utils.castView(view, R.id.check_all_btn, "field 'checkAllBtn'", IconButton.class);
    checkAllView = view;
    view.setOnClickListener(new SignupAgreementCheckAllClick(this, target));
    // The five provision buttons have no activity field. They only get a listener and a stored
    // reference for unbinding.
    view = Utils.findRequiredView(source, R.id.provision_amasia_btn, "method 'onClickAmasia'");
    amasiaButtonView = view;
    view.setOnClickListener(new SignupAgreementAmasiaClick(this, target));
    view = Utils.findRequiredView(source, R.id.provision_private_btn, "method 'onClickPrivate'");
    privateButtonView = view;
    view.setOnClickListener(new SignupAgreementPrivateClick(this, target));
    view = Utils.findRequiredView(source, R.id.provision_local_btn, "method 'onClickLocal'");
    localButtonView = view;
    view.setOnClickListener(new LocalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.provision_intelligence_btn, "method 'onClickIntelligence'");
    intelligenceButtonView = view;
    view.setOnClickListener(new IntelligenceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.provision_marketing_btn, "method 'onClickMarketing'");
    marketingButtonView = view;
    view.setOnClickListener(new MarketingClickListener(this, target));
  }

  /**
   * Must be called on a bound instance. The activity reference is taken and nulled first, so a
   * second call hits the guard and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignupAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkAge = null;
    target.checkAmasia = null;
    target.checkPrivate = null;
    target.checkLocal = null;
    target.checkIntelligence = null;
    target.checkMarketing = null;
    target.nextButton = null;
    target.scrollView = null;
    target.checkAllBtn = null;

    // Listeners are set to null before each reference is dropped, so the views no longer hold
    // objects that point back at the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    amasiaButtonView.setOnClickListener(null);
    amasiaButtonView = null;
    privateButtonView.setOnClickListener(null);
    privateButtonView = null;
    localButtonView.setOnClickListener(null);
    localButtonView = null;
    intelligenceButtonView.setOnClickListener(null);
    intelligenceButtonView = null;
    marketingButtonView.setOnClickListener(null);
    marketingButtonView = null;
  }
}
