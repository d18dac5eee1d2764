/*
 * Runs on the UI thread once a block is answered. It shows a short toast naming the user, hides
 * the loading indicator, then passes the user's id to the activity's applyFilter.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;

/**
 *
 * You have blocked the user
 */
class BlockedToastRunnable implements Runnable {

    final BlockRequestCallback callback;

    BlockedToastRunnable(BlockRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // block_blocked is a format pattern whose placeholder receives the nickname.
        String msg = String.format(callback.activity.getString(R.string.block_blocked), callback.model.getNickname());
        Toast.makeText(callback.activity, msg, Toast.LENGTH_SHORT).show();
        callback.activity.dismissLoading();

        callback.activity.applyFilter(callback.model.getUserId());
    }
}
