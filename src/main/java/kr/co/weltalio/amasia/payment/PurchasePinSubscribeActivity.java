/*
 * Screen listing pin subscription items under a titled action bar; tapping an item only logs that
 * item's point value.
 */
package kr.co.weltalio.amasia.payment;

import android.os.Bundle;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class PurchasePinSubscribeActivity extends AMActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_pin_subscribe);
        setActionBarTitleRes(R.string.pin_subs_title);


    }

    public void onClick(PurchasePinSubscribeItemView item) {
        logDebug(item.getPoint());
    }
}
