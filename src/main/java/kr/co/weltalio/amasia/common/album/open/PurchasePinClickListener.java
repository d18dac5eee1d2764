/*
 * Shows a fresh PurchasePinDialog over the activity on each tap; no state is kept between taps.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinClickListener implements View.OnClickListener {
    final OpenAlbumActivity activity;

    PurchasePinClickListener(OpenAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new PurchasePinDialog(activity).show();
    }
}
