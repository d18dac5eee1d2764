/*
 * Right-button handler for the block-info dialog; it finishes the activity held by the
 * BlockInfoClickListener that created it.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {

    final BlockInfoClickListener owner;

    ExitConfirmListener(BlockInfoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.finish();
    }
}
