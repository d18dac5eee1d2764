/*
 * Handles the bank-exchange reply for PinManagementActivity. On success it stores the returned
 * model on the activity and starts the next request for the active tab. A failed call or an
 * unsuccessful body only ends the loading indicator.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import kr.co.weltalio.amasia.model.BankExchangeModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class BankExchangeCallback extends AMCallback<AMResponse<BankExchangeModel>> {
    final PinManagementActivity activity;

    BankExchangeCallback(PinManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<BankExchangeModel>> response) {
        if (response.body().success) {
            this.activity.bankExchange = response.body().data;

            // The model is logged only when it carries a bank, so debug output is limited to
            // populated replies.
            if (this.activity.bankExchange.getBank() != null) {
                this.activity.logDebug(activity.bankExchange.toString());
            }

            // Tab 0 loads payments and any other tab loads expense payments; dismissLoading is not
            // called on this path.
            if (this.activity.selectedTab == 0) {
                this.activity.requestPayments();
            } else {
                this.activity.requestExpensePayments();
            }
        } else {
            this.activity.dismissLoading();
        }
    }
}
