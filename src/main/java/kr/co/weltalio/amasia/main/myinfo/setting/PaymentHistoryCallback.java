/*
 * Fills the pin screen's history list from the server's payment records, replacing the old entries
 * and refreshing the list on success.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import java.util.List;

import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PaymentHistoryCallback extends AMCallback<AMResponse<List<PaymentModel>>> {

    final PinManagementActivity activity;

    PaymentHistoryCallback(PinManagementActivity activity, AMActivity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<List<PaymentModel>>> response) {
        if (response.body().success) {
            // Clearing first keeps repeated loads from duplicating rows.
            activity.historyItems.clear();
            for (PaymentModel payment : response.body().data) {
                // Each record becomes one row of date, type text and signed amount.
                activity.historyItems.add(activity.new PinHistoryItem(
                        payment.getCreatedDate(),
                        payment.getTypeString(activity),
                        "" + payment.getPin() * -1 + "P"));
            }
            activity.refreshList();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }

}
