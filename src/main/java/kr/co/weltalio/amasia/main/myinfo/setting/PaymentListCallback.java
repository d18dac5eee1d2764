/*
 * Turns the payment list from the server into PinManagementActivity's history rows. Payments are
 * grouped by date and type label and their pins are summed per group. Each positive total becomes
 * one row, and then the list is refreshed. Failures and unsuccessful bodies leave the existing
 * rows as they were.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.GroupedList;

import retrofit2.Response;

class PaymentListCallback extends AMCallback<AMResponse<List<PaymentModel>>> {
    final PinManagementActivity activity;

    PaymentListCallback(PinManagementActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<List<PaymentModel>>> response) {
        if (response.body().success) {
            // Rows are rebuilt from scratch on each successful reply.
            this.activity.historyItems.clear();
            List<PaymentModel> payments = response.body().data;

            GroupedList<String, Integer> groupedList = new GroupedList<>();
            int calculateNum = 0;

            for (PaymentModel payment : payments) {
                // Payments with the same date and label share a key, so their pins add up: two
                // payments with pins 100 and 250, both keyed by date d and label L, give one row
                // of 350P.
                String key = payment.getCreatedDate() + ":" + payment.getTypeString(this.activity);

                // exchanges get a running number so each one stays a separate entry
                if (payment.getType().equals("exchange")) {
                    key += ":" + calculateNum++;
                }

                groupedList.add(key, payment.getPin());
            }

            for (int i = 0; i < groupedList.size(); i++) {
                // Only the first two ':' parts are read, so the exchange counter never reaches the
                // displayed row.
                String date = groupedList.getKey(i).split(":")[0];
                String description = groupedList.getKey(i).split(":")[1];
                int total = 0;

                for (int j = 0; j < groupedList.getGroupByKey(groupedList.getKey(i)).size(); j++) {
                    total += groupedList.getGroupByKey(groupedList.getKey(i)).get(j);
                }

                // Groups that sum to zero or less produce no row.
                if (total > 0) {
                    // US grouping formats a total of 1234 as "1,234P".
                    String amount = NumberFormat.getNumberInstance(Locale.US).format(total) + "P";
                    this.activity.historyItems.add(this.activity.new PinHistoryItem(date, description, amount));
                }
            }

            this.activity.refreshList();
        }
    }
}
