/*
 * Finishes an unblock on the UI thread: it shows a toast with the user's nickname, closes the
 * loading dialog, removes the user from BlockManager and redraws the list.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;

class UnblockRunnable implements Runnable {
    final UnblockCallback callback;

    UnblockRunnable(UnblockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String message = String.format(callback.activity.getString(R.string.block_unblocked), callback.model.getNickname());
        Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
        callback.activity.dismissLoading();
        // The removal must come before refreshBlockList, because that method rereads the manager's
        // list.
        BlockManager.getInstance().removeBlock(callback.model.getUserId());
        callback.activity.refreshBlockList();
    }
}
