/*
 * Runs on the UI thread after an unblock reply: it shows a toast naming the user, closes the
 * loading dialog, removes the user from BlockManager and reloads the fan list.
 */
package kr.co.weltalio.amasia.common.publish;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;

class BlockedUserRunnable implements Runnable {

    final BlockUserListener parent;

    BlockedUserRunnable( BlockUserListener parent ) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The localized format string receives the nickname as its argument.
        String msg = String.format(parent.activity.getString(R.string.block_unblocked), parent.user.getNickname());
        Toast.makeText(parent.activity, msg, Toast.LENGTH_SHORT).show();
        parent.activity.dismissLoading();
        BlockManager.getInstance().removeBlock( parent.user.getUserId() );
        parent.activity.loadFans();
    }

}
