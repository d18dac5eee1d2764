/*
 * Opens the member menu dialog for the item long-pressed in PublisherListFragment's list, and the
 * fragment's memberMenuListener receives the chosen action.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.view.View;

import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.model.UserModel;

class PublisherLongClickListener
        implements View.OnLongClickListener {

    final PublisherListFragment fragment;
    PublisherLongClickListener(PublisherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // The pressed view's layout position indexes the adapter, so the list and the adapter must
        // agree on order.
        int pos = fragment.recyclerView.getChildLayoutPosition(view);
        UserModel model = fragment.adapter.getItem(pos).getUser();

        MemberLongClickMenuDialog dialog
                = new MemberLongClickMenuDialog(fragment.getContext(), model, fragment.memberMenuListener);
        dialog.show();
        // Returning true reports the long press as consumed.
        return true;
    }
}
