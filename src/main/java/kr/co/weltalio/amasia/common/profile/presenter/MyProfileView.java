/*
 * Adds purchase actions to the owner's profile view: the pin and star buttons each open their own
 * purchase dialog built on the presenter's activity, and the activity receives the result.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Context;

import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMyMale;
import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;

class MyProfileView extends ProfileMyMale {
  final MyProfilePresenter presenter;

  MyProfileView(MyProfilePresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onClickPurchasePin() {
    PurchasePinDialog dialog = new PurchasePinDialog(presenter.activity);
    // activity is both the dialog's context and its purchase listener, so it receives the
    // purchase outcome.
    dialog.setPurchaseListener(presenter.activity);
    dialog.show();
  }

  @Override
  public void onClickPurchaseStar() {
    // A new dialog instance is created on each click rather than reused.
    PurchaseStarDialog dialog = new PurchaseStarDialog(presenter.activity);
    dialog.setPurchaseListener(presenter.activity);
    dialog.show();
  }
}
