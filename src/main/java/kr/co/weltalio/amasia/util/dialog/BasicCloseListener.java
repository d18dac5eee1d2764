/*
 * Click handler that only dismisses the dialog it was built with and calls no button listener
 * first.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class BasicCloseListener implements View.OnClickListener {

    final BasicDialog dialog;

    BasicCloseListener(BasicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
