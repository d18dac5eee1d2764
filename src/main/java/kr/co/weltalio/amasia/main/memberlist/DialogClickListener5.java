/*
 * Debounced click listener that delivers a tap on a dialog view to
 * MemberLongClickMenuDialog.onClick.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogClickListener5 extends DebouncingOnClickListener {

    final MemberLongClickMenuDialog_ViewBinding target;
    final MemberLongClickMenuDialog dialog;

    DialogClickListener5(MemberLongClickMenuDialog_ViewBinding target, MemberLongClickMenuDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * DebouncingOnClickListener drops the extra clicks of a burst, so the dialog's onClick runs
     * once per tap.
     */
    @Override
    public void doClick(View onWindowFocusChanged) {
        dialog.onClick(onWindowFocusChanged);
    }
}
