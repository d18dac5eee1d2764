/*
 * Loads the coupon list into CouponBuyActivity. A successful body clears and refills the
 * activity's inumbers list, copies the reply's pin value into pageIndex and refreshes the adapter.
 * Any other outcome leaves the list unchanged.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.util.Log;

import kr.co.weltalio.amasia.model.InumberList;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class CouponBuyLoadCallback extends AMCallback<AMResponse<InumberList>> {
    final CouponBuyActivity activity;

    CouponBuyLoadCallback(CouponBuyActivity activity, AMActivity parent) {
        super(parent);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("devlog", "");
    }

    @Override
    public void onResponse(Response<AMResponse<InumberList>> response) {
        if (response.body().success) {
            activity.inumbers.clear();
            activity.inumbers.addAll(response.body().data.getCoufuns());
            // pageIndex feeds the purchase-limit check in CouponItemClickListener and is raised by
            // each successful purchase.
            activity.pageIndex = response.body().data.getPin();
            activity.couponAdapter.notifyDataSetChanged();

        }
    }
}
