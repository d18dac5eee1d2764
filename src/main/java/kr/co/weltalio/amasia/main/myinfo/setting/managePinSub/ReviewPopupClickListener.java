/*
 * Closing the purchase confirmation dialog shows a ReviewDialog unless the preference flag
 * POPUP_IDreview is already set. The activity is reached through the purchase callback, the buy
 * click listener and the item listener in turn.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.ReviewDialog;

class ReviewPopupClickListener implements View.OnClickListener {
    final CouponPurchaseCallback parent;

    ReviewPopupClickListener(CouponPurchaseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {

        boolean isAlready = AmasiaPrefs.getInstance().getBoolean("POPUP_IDreview");

        if(!isAlready) {

            ReviewDialog dialog = new ReviewDialog(parent.parent.parent.activity);
            dialog.show();

        }
    }
}
