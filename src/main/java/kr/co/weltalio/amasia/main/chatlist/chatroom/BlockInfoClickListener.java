/*
 * On click, builds a message dialog with the block_info string through BasicDialogFactory and
 * shows it. Its right button is wired to ExitConfirmListener, which closes the chat room.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class BlockInfoClickListener implements View.OnClickListener {

    final ChatRoomActivity activity;

    BlockInfoClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BasicDialog dialog =
                BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.block_info));
        // This listener is passed instead of the activity because ExitConfirmListener reaches the
        // activity through its activity field.
        dialog.setRightListener(new ExitConfirmListener(this));
        dialog.show();
    }
}
