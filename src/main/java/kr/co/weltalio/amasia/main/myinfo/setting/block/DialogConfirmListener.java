/*
 * Runs when the confirm dialog's right button is pressed, passing the chosen block to unblockUser
 * on the activity held by the item listener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import android.view.View;

import kr.co.weltalio.amasia.model.BlockModel;

class DialogConfirmListener implements View.OnClickListener {
    final BlockItemClickListener listener;
    final BlockModel model;

    DialogConfirmListener(BlockItemClickListener listener, BlockModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        listener.activity.unblockUser(this.model);
    }
}
