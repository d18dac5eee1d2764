/*
 * UI-thread work after PublisherUnblockListener gets a message: it shows an unblocked notice with
 * the user's nickname, shows progress, drops the user from BlockManager and reloads the publisher
 * list.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;

class UnblockedToastRunnable implements Runnable {
  final PublisherUnblockListener owner;

  UnblockedToastRunnable(PublisherUnblockListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    String toast = String.format(owner.fragment.getString(R.string.block_unblocked), owner.model.getNickname());
    Toast.makeText(owner.fragment.getContext(), toast, Toast.LENGTH_SHORT).show();

    owner.fragment.showProgress();
    // The block is removed before loadPublishers, so the reload runs against the updated block
    // state.
    BlockManager.getInstance().removeBlock(owner.model.getUserId());
    owner.fragment.loadPublishers();
  }
}
