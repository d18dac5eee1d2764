package kr.co.weltalio.amasia.payment;

import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;

/**
 * Confirm button of the star purchase: pays the chosen package's price in pins. Without enough
 * pins the sheet closes and the listener's onClosed opens the pin purchase instead.
 */
class PurchaseConfirmListener implements View.OnClickListener {
    final PurchaseStarDialog dialog;

    PurchaseConfirmListener(PurchaseStarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserModel user = UserSession.getInstance().user;
        if (user.getPin() < dialog.price) {
            dialog.dismiss();
            if (dialog.purchaseListener != null) {
                dialog.purchaseListener.onClosed();
            }
            return;
        }

        JsonParams params = new JsonParams();
        params.put("userId", user.getUserId());
        params.put("star", dialog.totalStar);
        params.put("pin", -dialog.price);
        RetrofitService.getApi().updateStarInfo(UserSession.getInstance().getToken(), params.toRequestBody())
                .enqueue(new StarPurchaseCallback(dialog, dialog.totalStar, dialog.price));
    }
}
