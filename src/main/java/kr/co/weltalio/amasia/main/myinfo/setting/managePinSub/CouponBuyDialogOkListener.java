/*
 * Does the same forwarding as the other dialog click handler: it dismisses CouponBuyDialog, then
 * hands the view to clickListener if one is set. That listener checks the view id to tell the
 * buttons apart.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

class CouponBuyDialogOkListener implements View.OnClickListener {
    final CouponBuyDialog dialog;

    CouponBuyDialogOkListener(CouponBuyDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(v);
        }
    }
}
