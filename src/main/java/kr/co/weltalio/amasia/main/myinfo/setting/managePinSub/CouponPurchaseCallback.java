/*
 * Finishes a coupon purchase started by CouponBuyClickListener, reaching the activity through that
 * listener's parent chain. It acts only when the body reports success and its data is "success".
 * It then adds the price to the activity's pageIndex, subtracts the price from the session pin
 * balance and updates the balance text. It also shows a confirmation dialog for the same coupon
 * without a cancel button and logs an AppsFlyer voucherout event. Any other data shows a failure
 * message.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class CouponPurchaseCallback extends AMCallback<AMResponse<String>> {
    final CouponBuyClickListener parent;

    CouponPurchaseCallback(CouponBuyClickListener parent, AMActivity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed call also lets list clicks through again.
        parent.parent.activity.autoLoad = true;
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        if (response.body().success) {
            if (response.body().data.equals("success")) {
                // With pageIndex 10000 and a price of 3000, pageIndex becomes 13000, which counts
                // toward the limit checked before the next purchase.
                parent.parent.activity.pageIndex = parent.parent.activity.pageIndex + parent.price;
                UserSession.getInstance().user.setPin(UserSession.getInstance().user.getPin() - parent.price);
                parent.parent.activity.pinTextView.setText(UserSession.getInstance().user.getFormattedPin());
                CouponBuyDialog dialog = new CouponBuyDialog(parent.parent.activity, parent.parent.activity.discountRate);
                dialog.setClickListener(new ReviewPopupClickListener(CouponPurchaseCallback.this));
                dialog.hideCancelButton();
                dialog.setCoupon(parent.parent.activity.inumbers.get(parent.index));
                dialog.show();

                Map<String, Object> map = new HashMap<>();

                map.put("userId", UserSession.getInstance().user.getUserId());
                map.put("age", UserSession.getInstance().user.getAge());
                map.put("country", UserSession.getInstance().user.getCountry());
                map.put("amount", -parent.price);
                map.put("type", "coupon");

                AppsFlyerLib.getInstance().trackEvent(parent.parent.activity.getApplicationContext(),"voucherout", map);
            } else {

                BasicDialogFactory.createMessageDialog(parent.parent.activity, parent.parent.activity.getString(R.string.coufun_fail)).show();
            }
        }
        // This runs after every reply, successful or not, so list clicks are accepted again.
        parent.parent.activity.autoLoad = true;

    }
}
