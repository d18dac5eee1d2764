/*
 * Forwards a click to the dialog's leftListener, which must already be set, and then dismisses the
 * dialog.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class BasicCancelListener implements View.OnClickListener {

    final BasicDialog dialog;

    BasicCancelListener(BasicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.leftListener.onClick(v);
        dialog.dismiss();
    }
}
