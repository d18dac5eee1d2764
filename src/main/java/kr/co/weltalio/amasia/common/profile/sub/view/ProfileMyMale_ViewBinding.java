/*
 * Binds ProfileMyMale's pin, star, rank and grade views and attaches debounced listeners on the
 * purchase-pin and purchase-star views that call the matching abstract methods on the target. The
 * inherited unbind clears only the base fields.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ProfileMyMale_ViewBinding extends ProfileBaseView_ViewBinding {
  private ProfileMyMale target;

  private View purchasePinView;

  private View purchaseStarView;

  @UiThread
  public ProfileMyMale_ViewBinding(final ProfileMyMale target, View source) {
    // Runs first so the base views and heart drawables exist before these lookups.
    super(target, source);

    this.target = target;

    // Lookups search only this panel's inflated layout, so ids such as pin_textview that other
    // panels also use do not clash.
    target.pinValueView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinValueView'", TextView.class);
    target.starValueView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starValueView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
    target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.grade_textview, "field 'gradeTextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.purchase_pin, "method 'onClickPurchasePin'");
    purchasePinView = view;
    view.setOnClickListener(new MyMalePurchasePinListener(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_star, "method 'onClickPurchaseStar'");
    purchaseStarView = view;
    view.setOnClickListener(new MyMalePurchaseStarListener(this, target));
  }
}
