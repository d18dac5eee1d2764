/*
 * Click handler that dismisses its dialog and nothing else; no leftListener or rightListener
 * callback runs.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class BasicDismissListener implements View.OnClickListener {

    final BasicDialog dialog;

    BasicDismissListener(BasicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
