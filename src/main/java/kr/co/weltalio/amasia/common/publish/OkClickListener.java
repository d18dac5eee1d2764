/*
 * Forwards clicks on the info dialog's OK button to dialog.onClickOk. The
 * DebouncingOnClickListener base class drops rapid repeat clicks, so one burst of taps reaches the
 * dialog once.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
    final PublishInfoDialog_ViewBinding binding;
    final PublishInfoDialog dialog;

    OkClickListener(PublishInfoDialog_ViewBinding binding, PublishInfoDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickOk();
    }
}
