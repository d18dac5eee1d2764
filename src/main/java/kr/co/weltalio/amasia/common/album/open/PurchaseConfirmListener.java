/*
 * Runs when the buy dialog's right button is pressed and starts the purchase through the activity
 * for the row position captured when the dialog was built.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

class PurchaseConfirmListener implements View.OnClickListener {
    final AlbumItemClickListener parent;
    final int position;

    PurchaseConfirmListener(AlbumItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parent.activity.purchaseAlbum2(position);
    }
}
