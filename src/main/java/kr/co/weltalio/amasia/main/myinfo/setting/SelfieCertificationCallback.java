/*
 * Acts on the user's selfie certification status from the pin screen. With no submitted photo it
 * prompts the user to take one, when the user is certified it opens CouponBuyActivity, and while
 * the photo is still under review it only informs. Each reply shows at most one dialog, and the
 * certified path shows none.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.content.Intent;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.CouponBuyActivity;
import kr.co.weltalio.amasia.model.CertifiedUserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class SelfieCertificationCallback extends AMCallback<AMResponse<CertifiedUserModel>> {

    final PinManagementActivity activity;

    SelfieCertificationCallback(PinManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<CertifiedUserModel>> response) {
        BasicDialog dialog;
        if (response.body().data == null) { // 보내놓은 인증 사진이 아예 서버에 없다면
            // 촬영되도록 한다.
            dialog = BasicDialogFactory.createTitledOkCancelDialog(activity,
                    activity.getString(R.string.pin_management_dialog_selfie_inform_title),
                    activity.getString(R.string.pin_management_dialog_selfie_inform));
            // The left button is relabeled as take photo and launches the camera through
            // RetakeSelfieClickListener.
            dialog.setLeftText(activity.getString(R.string.camera_selection_take_photo));
            dialog.setLeftListener(new RetakeSelfieClickListener(this));
        } else if (response.body().data.isCertified()) { // 데이터가 있고, 인증되었다면
            Intent intent = new Intent(activity, CouponBuyActivity.class);
            // Same bank flag as CertificationCallback: true only with a non-null bankExchange that
            // has an available bank.
            intent.putExtra("INTENT_HAS_BANK",
                    activity.bankExchange != null && activity.bankExchange.hasAvailableBank());
            activity.startActivity(intent);
            return; // 리턴해서 다이얼로그 표시하지 않는다.
        } else { // 데이터가 있고 생성된상태에서 인증되지 않았다면
            dialog = BasicDialogFactory.createTitledDialog(activity,
                    activity.getString(R.string.pin_management_dialog_selfie_verifying_title),
                    activity.getString(R.string.pin_management_dialog_selfie_verifying));
        }
        // Both branches that reach this line have assigned dialog.
        dialog.show();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
