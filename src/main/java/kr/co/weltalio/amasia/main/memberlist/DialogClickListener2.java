/*
 * Debounced click listener that forwards a tap, with the clicked view, to
 * MemberLongClickMenuDialog.onClick.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogClickListener2 extends DebouncingOnClickListener {

    final MemberLongClickMenuDialog_ViewBinding target;
    final MemberLongClickMenuDialog dialog;

    DialogClickListener2(MemberLongClickMenuDialog_ViewBinding target, MemberLongClickMenuDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * Clicks arriving together collapse to one doClick call through DebouncingOnClickListener, so
     * the dialog sees each tap once.
     */
    @Override
    public void doClick(View onWindowFocusChanged) {
        dialog.onClick(onWindowFocusChanged);
    }
}
