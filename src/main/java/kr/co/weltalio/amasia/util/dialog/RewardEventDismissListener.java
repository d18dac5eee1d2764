/*
 * A click listener that closes the given RewardEventDialog from whichever view it is attached to.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class RewardEventDismissListener implements View.OnClickListener {
    final RewardEventDialog dialog;

    RewardEventDismissListener(RewardEventDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
