/*
 * Decides where the pin screen goes after a certification check. A missing record or an
 * uncertified user opens AUTGuideActivity, and only a certified user reaches CouponBuyActivity.
 * Each reply starts exactly one activity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.content.Intent;

import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.AUTGuideActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.CouponBuyActivity;
import kr.co.weltalio.amasia.model.CertifiedUserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

/*
 * PinManagementActivity에서 자신의 사진인증 여부를 확인할 때 사용되는 콜백
 * 성공하면, 이동해야 하는 액티비티를 명시적 인텐트로 생성하여 이동시킨다.
 */
class CertificationCallback extends AMCallback<AMResponse<CertifiedUserModel>> {

    final PinManagementActivity activity;

    CertificationCallback(PinManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<CertifiedUserModel>> response) {
        Intent intent;
        // Null data is handled the same as an uncertified user.
        if (response.body().data == null) {
            intent = new Intent(activity, AUTGuideActivity.class);
        } else if (response.body().data.isCertified()) {
            intent = new Intent(activity, CouponBuyActivity.class);
            // The flag is true only when bankExchange is set and reports an available bank; a null
            // bankExchange yields false.
            intent.putExtra("INTENT_HAS_BANK",
                    activity.bankExchange != null && activity.bankExchange.hasAvailableBank());
        } else {
            intent = new Intent(activity, AUTGuideActivity.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
