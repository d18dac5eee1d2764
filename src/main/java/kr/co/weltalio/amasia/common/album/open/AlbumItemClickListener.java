/*
 * Handles a tap on an album row: it finds the row's position from the tapped view and works out
 * the album's status at the activity's server time. It then either asks the user to confirm buying
 * the album or opens it. Confirmation is handled by PurchaseConfirmListener, which receives the
 * same position.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.OpenAlbumModel;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class AlbumItemClickListener implements View.OnClickListener {
    final OpenAlbumActivity activity;

    AlbumItemClickListener(OpenAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = activity.recyclerView.getChildLayoutPosition(v);
        OpenAlbumModel album = activity.adapter.getItem(position);

        // LOCK and EXPIRED both lead to the buy dialog, with the album's pin value formatted into
        // the text; a status with no case here does nothing.
        switch (album.getStatus(activity.serverTime)) {
            case LOCK:
            case EXPIRED:
                String title = activity.getString(R.string.open_album_buy_dialog_title);
                String desc = String.format(activity.getResources().getString(R.string.open_album_buy_dialog_desc), album.getAlbum().getPin());
                BasicDialog dialog = BasicDialogFactory.createTitledOkCancelDialog(activity, title, desc);
                dialog.setRightListener(new PurchaseConfirmListener(this, position));
                dialog.show();
                break;
            case PURCHASED:
                activity.openPurchasedAlbum(album);
                break;
        }
    }
}
