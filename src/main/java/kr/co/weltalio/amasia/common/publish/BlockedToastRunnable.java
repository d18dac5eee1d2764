package kr.co.weltalio.amasia.common.publish;

import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;

/**
 * Shows the blocked nickname, hides the loading indicator and adds the user id to the session's
 * selected ids, as the other lists' block follow-ups do.
 */
class BlockedToastRunnable implements Runnable {
  final BlockMessageListener listener;

  BlockedToastRunnable(BlockMessageListener blockMessageListener) {
    this.listener = blockMessageListener;
  }

  @Override
  public void run() {
    Toast.makeText(this.listener.activity, String.format(this.listener.activity.getString(R.string.block_blocked), this.listener.user.getNickname()), Toast.LENGTH_SHORT).show();
    this.listener.activity.dismissLoading();
    UserSession.getInstance().selectedIds.add(this.listener.user.getUserId());
  }
}
