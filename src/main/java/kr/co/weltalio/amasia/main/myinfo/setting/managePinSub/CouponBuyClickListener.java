/*
 * Handles the buttons of the coupon purchase dialog for one list row, holding that row's index and
 * its discounted price. Cancel only accepts list clicks again by setting the activity's autoLoad
 * flag. Confirm compares the session pin balance with the price. If the balance covers it, the
 * listener posts a purchase request to the endpoint for the current region, and
 * CouponPurchaseCallback sets autoLoad again when the reply arrives. If the balance is short, a
 * message dialog is shown instead.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Call;

class CouponBuyClickListener implements View.OnClickListener {
    final CouponItemClickListener parent;

    final int price;
    final int index;

    CouponBuyClickListener(CouponItemClickListener parent, int price, int index) {
        this.parent = parent;
        this.price = price;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the cancel button counts as confirm.
        if (v.getId() == R.id.dialog_cancel_btn) {
            parent.activity.autoLoad = true;
        } else {
            // An equal balance is enough: with a pin of 3000 and a price of 3000 the purchase goes
            // ahead.
            if (UserSession.getInstance().user.getPin() >= price) {
                JsonParams params = new JsonParams();
                params.put("couponId", parent.activity.inumbers.get(index).getCouponId());
                params.put("userId", UserSession.getInstance().user.getUserId());
                params.put("phone", UserSession.getInstance().user.getPhone());
                // The pin change is sent as a negative amount, so a price of 3000 goes out as
                // -3000.
                params.put("pin", -price);
                CouponPurchaseCallback callback = new CouponPurchaseCallback(CouponBuyClickListener.this, parent.activity);

                Call<AMResponse<String>> call;

                // the purchase endpoint depends on the service region
                if (parent.activity.locale.isKorea()) {
                    call = RetrofitService.getApiWithActivity(parent.activity).buyInumber(UserSession.getInstance().getToken(), params.toRequestBody());
                } else if (parent.activity.locale.isJapan()) {
                    call = RetrofitService.getApiWithActivity(parent.activity).buyInumberJP(UserSession.getInstance().getToken(), params.toRequestBody());
                } else if (parent.activity.locale.isTaiwan()) {
                    call = RetrofitService.getApiWithActivity(parent.activity).buyInumberTW(UserSession.getInstance().getToken(), params.toRequestBody());
                } else {
                    return;
                }

                call.enqueue(callback);
            } else {

                BasicDialogFactory.createMessageDialog(parent.activity, parent.activity.getString(R.string.coufun_defeciency)).show();
                parent.activity.autoLoad = true;
            }


        }
    }
}
