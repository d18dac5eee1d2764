/*
 * Turns a tap on a blocked user's row into an unblock confirmation. The row's BlockModel is looked
 * up in the activity's list and its nickname goes into an OK/Cancel dialog. The confirm button
 * hands that model to DialogConfirmListener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import android.view.View;
import android.widget.AdapterView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class BlockItemClickListener implements AdapterView.OnItemClickListener {
    final BlockListActivity activity;

    BlockItemClickListener(BlockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.blocks directly, so that field must hold the same list the
        // adapter is drawing at the moment of the tap.
        BlockModel model = activity.blocks.get(position);
        String message = String.format(activity.getString(R.string.block_unblock_check), model.getUser().getNickname());
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(activity, message);
        dialog.setRightListener(new DialogConfirmListener(this, model));
        dialog.show();
    }
}
