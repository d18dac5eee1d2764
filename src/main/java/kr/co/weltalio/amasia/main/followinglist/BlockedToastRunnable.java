/*
 * Runs on the UI thread after BlockCheckCallback receives a message: it shows a block notice built
 * from the user's nickname, shows the fragment's progress indicator and adds the user's id to the
 * session's selectedIds.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;

class BlockedToastRunnable implements Runnable {
  final BlockCheckCallback owner;

  BlockedToastRunnable(BlockCheckCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    String toast = String.format(owner.fragment.getString(R.string.block_blocked), owner.model.getNickname());
    Toast.makeText(owner.fragment.getActivity(), toast, Toast.LENGTH_SHORT).show();

    owner.fragment.showProgress();
    UserSession.getInstance().selectedIds.add(owner.model.getUserId());
  }
}
