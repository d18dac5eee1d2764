package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * Opens the purchase dialog for a clicked coupon, subject to the spending limit and the autoLoad
 * lock.
 */
class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponBuyActivity activity;

    CouponItemClickListener(CouponBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The price is raised by discountRate and then truncated. For example, a sellPrice of 5000
        // and a rate of 0.1 give 5000 + 500 = 5500. The limit applies only when the new total
        // exceeds maxPrice; reaching it exactly is allowed.
        int price = (int) (activity.inumbers.get(position).getSellPrice() + (activity.inumbers.get(position).getSellPrice() * activity.discountRate));

        // the purchase limit is skipped for selfie-verified users
        if (activity.pageIndex + price > activity.maxPrice && !UserSession.getInstance().user.isSelfie()) {
            // Only a maxPrice of exactly 50000 picks the 50000 text. Every other value shows the
            // 20000 text.
            String message = activity.maxPrice == 50000 ? activity.getString(R.string.coufun_pin_over50000) : activity.getString(R.string.coufun_pin_over20000);
            BasicDialogFactory.createMessageDialog(activity, message).show();
        } else {
            // autoLoad acts as a lock. Opening a dialog clears it, and clicks are ignored until
            // cancel, back, a short balance or the purchase reply sets it again.
            if (activity.autoLoad) {
                activity.autoLoad = false;
                CouponBuyDialog dialog = new CouponBuyDialog(activity, activity.discountRate);
                dialog.setCoupon(activity.inumbers.get(position));
                dialog.setClickListener(new CouponBuyClickListener(CouponItemClickListener.this, price, position));
                // Back cancels the dialog without a button click, so it re-enables clicks here.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        activity.autoLoad = true;
                    }
                });
                dialog.show();
            }
        }
    }
}
