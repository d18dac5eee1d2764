/*
 * Opens a MemberLongClickMenuDialog for the long-pressed member row, mapping the row view to its
 * UserModel through the fragment's RecyclerView and adapter.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import kr.co.weltalio.amasia.model.UserModel;

class MemberLongClickListener implements View.OnLongClickListener {

    final MemberListFragment fragment;

    MemberLongClickListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {

        // The pressed row's layout position is passed directly to adapter.getUser as its index.
        int position = this.fragment.recyclerView.getChildLayoutPosition(v);
        UserModel user = this.fragment.adapter.getUser(position);

        // The fragment's menuListener goes into the dialog, so a chosen action comes back to the
        // fragment.
        MemberLongClickMenuDialog dialog = new MemberLongClickMenuDialog(this.fragment.getContext(), user, this.fragment.menuListener);
        dialog.show();

        // Returns true, so the long click is reported as consumed.
        return true;
    }
}
