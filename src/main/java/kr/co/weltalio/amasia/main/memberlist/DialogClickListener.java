/*
 * Debounced click listener for MemberLongClickMenuDialog: a tap is handed to the dialog's onClick
 * together with the clicked view.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogClickListener extends DebouncingOnClickListener {

    final MemberLongClickMenuDialog_ViewBinding target;
    final MemberLongClickMenuDialog dialog;

    DialogClickListener(MemberLongClickMenuDialog_ViewBinding target, MemberLongClickMenuDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * DebouncingOnClickListener runs doClick for only the first of several clicks posted together,
     * so a double tap reaches the dialog once.
     */
    @Override
    public void doClick(View onWindowFocusChanged) {
        dialog.onClick(onWindowFocusChanged);
    }
}
