/*
 * Forwards a click to the dialog's rightListener, which must already be set, then dismisses the
 * dialog, so the callback runs first.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class BasicOkListener implements View.OnClickListener {

    final BasicDialog dialog;

    BasicOkListener(BasicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.rightListener.onClick(v);
        dialog.dismiss();
    }
}
