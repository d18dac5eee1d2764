/*
 * Shared click handler for list rows and their profile areas, told apart by view id. A profile tap
 * opens ProfileActivity for the album owner. A row tap opens the images while the purchase is
 * still running; for an expired one it either explains why it can't be bought again or offers a
 * paid rebuy, whose confirm button leads to BuyConfirmClickListener.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class ItemClickListener implements android.view.View.OnClickListener {

	final PurchasedAlbumActivity activity;

	ItemClickListener(PurchasedAlbumActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.profile_area) {

			// the profile area sits two levels below the item view
			int targetPosition = activity.recyclerView.getChildLayoutPosition((View) view.getParent().getParent());
			PurchasedAlbumModel item = activity.adapter.getItem(targetPosition);

			Intent intent = new Intent(activity, ProfileActivity.class);
			intent.putExtra("INTENT_PROFILE_ACTIVITY", item.getAlbum().getUser().getUserId());
			activity.startActivity(intent);
		} else {

			int position = activity.recyclerView.getChildLayoutPosition(view);
			PurchasedAlbumModel item = activity.adapter.getItem(position);

			// Deleted albums are checked before withdrawn owners, so an album that is both shows
			// only the deleted message.
			if (item.isExpired(activity.serverTime)) {
				if (item.getAlbum().isDeleted()) {
					BasicDialog dialog = BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.purchased_album_cant_buy_deleted));
					dialog.show();
				} else if (item.getAlbum().getUser().isWithdraw()) {
					BasicDialog dialog = BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.purchased_album_cant_buy_withdrawed));
					dialog.show();
				} else {
					String title = activity.getString(R.string.open_album_buy_dialog_title);
					// The dialog text is the description resource formatted with the album's
					// getPin value.
					String dextr = String.format(activity.getResources().getString(R.string.open_album_buy_dialog_desc), item.getAlbum().getPin());

					BasicDialog dialog = BasicDialogFactory.createTitledOkCancelDialog(activity, title, dextr);
					// The position captured here is the one that gets bought, so the list must not
					// change order while the dialog is open.
					dialog.setRightListener(new BuyConfirmClickListener(this, position));
					dialog.show();
				}
			} else {
				activity.openImageActivity(item);
			}
		}
	}
}
