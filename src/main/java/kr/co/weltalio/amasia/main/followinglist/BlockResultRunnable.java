/*
 * Runs on the UI thread once BlockCallback2 posts it: shows a short toast naming the blocked user,
 * calls the fragment's showProgress, then adds the user's id to the session's selectedIds.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;

class BlockResultRunnable implements Runnable {
  final BlockCallback2 callback;

  BlockResultRunnable(BlockCallback2 callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    String text = String.format(callback.fragment.getString(R.string.block_blocked), callback.user.getNickname());
    Toast.makeText(callback.fragment.getActivity(), text, Toast.LENGTH_SHORT).show();
    callback.fragment.showProgress();
    UserSession.getInstance().selectedIds.add(callback.user.getUserId());
  }
}
