/*
 * Runs the dialog's okListener if one is set, then dismisses the dialog either way, so a null
 * okListener just closes it.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

class CommonDialogClickListener  implements View.OnClickListener  {

    final CommonDialog dialog;

    CommonDialogClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.okListener != null) {
            dialog.okListener.onClick(v);
        }
        dialog.dismiss();
    }
}
