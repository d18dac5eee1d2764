/*
 * Closes the dialog held by the owning RewardEventImageTarget when the loaded image is tapped.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class RewardEventImageClickListener implements View.OnClickListener {
    final RewardEventImageTarget parent;

    RewardEventImageClickListener(RewardEventImageTarget parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.dialog.dismiss();
    }
}
