/*
 * Debounced click listener that passes the clicked view on to MemberLongClickMenuDialog.onClick.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogClickListener3 extends DebouncingOnClickListener {

    final MemberLongClickMenuDialog_ViewBinding target;
    final MemberLongClickMenuDialog dialog;

    DialogClickListener3(MemberLongClickMenuDialog_ViewBinding target, MemberLongClickMenuDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * DebouncingOnClickListener lets only the first of several near-simultaneous clicks reach
     * doClick, so the dialog handles each tap once.
     */
    @Override
    public void doClick(View onWindowFocusChanged) {
        dialog.onClick(onWindowFocusChanged);
    }
}
