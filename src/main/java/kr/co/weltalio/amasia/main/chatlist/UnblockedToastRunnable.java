/*
 * Finishes an unblock on the UI thread: shows a toast with the user's nickname, hides progress,
 * removes the user from BlockManager and refreshes the chat list.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;

class UnblockedToastRunnable implements Runnable {
  final UnblockMessageCallback parent;

  UnblockedToastRunnable(UnblockMessageCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    String message =
        String.format(parent.fragment.getString(R.string.block_unblocked), parent.user.getNickname());
    Toast.makeText(parent.fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    parent.fragment.hideProgress();
    // The local block is removed before the refresh so the redrawn list treats the user as
    // unblocked.
    BlockManager.getInstance().removeBlock(parent.user.getUserId());
    parent.fragment.refreshChatList();
  }
}
