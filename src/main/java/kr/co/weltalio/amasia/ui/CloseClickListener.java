/*
 * Sends a click on the emoticon dialog's close control to EmoticonDialog.onClickCloseBtn. It
 * extends ButterKnife's debouncing listener, so a burst of quick clicks is handled as one.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final EmoticonDialog_ViewBinding binding;
    final EmoticonDialog dialog;

    CloseClickListener(EmoticonDialog_ViewBinding binding, EmoticonDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCloseBtn();

    }
}
