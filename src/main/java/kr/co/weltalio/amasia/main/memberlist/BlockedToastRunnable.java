/*
 * Shows the blocked-user toast and updates the member list for the user held by its
 * MessageResultListener. That listener posts it with runOnUiThread, so the toast and view changes
 * happen on the main thread.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;

class BlockedToastRunnable implements Runnable {

    final MessageResultListener owner;

    BlockedToastRunnable(MessageResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The block_blocked resource is used as a format pattern, with the nickname as its only
        // argument.
        String message =
                String.format(
                        owner.fragment.getString(R.string.block_blocked),
                        owner.user.getNickname());
        Toast.makeText(owner.fragment.getActivity(),
                message,
                Toast.LENGTH_SHORT)
                .show();

        owner.fragment.refreshList();
        owner.fragment.addUserToAdapter(owner.user.getUserId());
        // The id joins the session's selectedIds only while the static showCachedList flag is set.
        if (MemberListFragment.showCachedList) {
            UserSession.getInstance().selectedIds.add(owner.user.getUserId());
        }
    }

}
