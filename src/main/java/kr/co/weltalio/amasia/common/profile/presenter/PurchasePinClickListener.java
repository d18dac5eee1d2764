/*
 * Click handler that opens a new pin purchase dialog on each click and attaches no purchase
 * listener, unlike the dialog opened from StarPurchaseListener.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.view.View;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinClickListener implements View.OnClickListener {
    final ProfilePresenter presenter;

    PurchasePinClickListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        new PurchasePinDialog(presenter.activity).show();
    }
}
