/*
 * Debounced click listener for MemberLongClickMenuDialog that forwards a click and its view to the
 * dialog's onClick.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogClickListener4 extends DebouncingOnClickListener {

    final MemberLongClickMenuDialog_ViewBinding target;
    final MemberLongClickMenuDialog dialog;

    DialogClickListener4(MemberLongClickMenuDialog_ViewBinding target, MemberLongClickMenuDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * Through DebouncingOnClickListener, clicks posted together trigger doClick once, so a quick
     * double tap reaches the dialog a single time.
     */
    @Override
    public void doClick(View onWindowFocusChanged) {
        dialog.onClick(onWindowFocusChanged);
    }
}
