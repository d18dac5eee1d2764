/*
 * Runs on the UI thread after a block is confirmed: shows a toast naming the user, hides progress,
 * adds the user's id to the session's selectedIds and redraws the list so rows can reflect the
 * change.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;

class BlockedToastRunnable implements Runnable {
  final BlockMessageCallback listener;

  BlockedToastRunnable(BlockMessageCallback listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    String message =
        String.format(listener.fragment.getString(R.string.block_blocked), listener.user.getNickname());
    Toast.makeText(listener.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    listener.fragment.hideProgress();
    UserSession.getInstance().selectedIds.add(listener.user.getUserId());
    listener.fragment.adapter.notifyDataSetChanged();
  }
}
