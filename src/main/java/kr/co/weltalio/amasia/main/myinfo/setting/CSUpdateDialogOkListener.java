/*
 * Debounced click handler for the update dialog's OK button; each accepted tap calls the dialog's
 * okBtn. Unlike the CSActivity handlers, it does not pass the tapped view on.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CSUpdateDialogOkListener extends DebouncingOnClickListener {
    final CSActivity.UpdateDialog dialog;
    final CSActivity$UpdateDialog_ViewBinding binding;

    CSUpdateDialogOkListener(CSActivity$UpdateDialog_ViewBinding binding, CSActivity.UpdateDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Rapid repeated taps are filtered by DebouncingOnClickListener, so okBtn is not re-entered.
     */
    @Override
    public void doClick(View view) {
        this.dialog.okBtn();
    }
}
