/*
 * Opens the PIN purchase dialog over the recommend activity whenever the bound view is tapped,
 * touching no other state.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.view.View;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinClickListener implements View.OnClickListener {

    private final MemberRecommendActivity activity;

    PurchasePinClickListener(MemberRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new PurchasePinDialog(activity).show();
    }
}
