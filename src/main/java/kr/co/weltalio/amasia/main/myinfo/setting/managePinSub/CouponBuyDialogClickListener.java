/*
 * Forwards a dialog button click. It dismisses the CouponBuyDialog first, then passes the clicked
 * view to the dialog's clickListener when one has been set.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

class CouponBuyDialogClickListener implements View.OnClickListener {
    final CouponBuyDialog dialog;

    CouponBuyDialogClickListener(CouponBuyDialog dialog) {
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
