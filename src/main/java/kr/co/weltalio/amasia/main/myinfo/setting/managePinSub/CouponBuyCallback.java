/*
 * Applies a coupon-list reply to CouponBuyActivity. When the body reports success, it replaces the
 * activity's inumbers list with the returned entries, copies the returned pin value into pageIndex
 * and tells couponAdapter to redraw. Failed calls and unsuccessful bodies leave the screen as it
 * was.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import kr.co.weltalio.amasia.model.InumberList;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class CouponBuyCallback extends AMCallback<AMResponse<InumberList>> {
    final CouponBuyActivity activity;

    CouponBuyCallback(CouponBuyActivity activity, AMActivity parent) {
        super(parent);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<InumberList>> response) {
        if (response.body().success) {
            activity.inumbers.clear();
            activity.inumbers.addAll(response.body().data.getCoufuns());
            activity.pageIndex = response.body().data.getPin();
            activity.couponAdapter.notifyDataSetChanged();
        }
    }
}
