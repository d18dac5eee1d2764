/*
 * On click, reports this listener's star position, fixed at construction, to the dialog's listener
 * through onStarSent, then dismisses the SendStarDialog.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

/**
 * Click event listener for a star item of SendStarDialog
 */
class SendStarClickListener implements View.OnClickListener {
    final SendStarDialog dialog;
    final int position;

    SendStarClickListener(SendStarDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.listener.onStarSent(position);
        dialog.dismiss();
    }
}
