/*
 * Runs on the UI thread after a chat message arrives: shows a toast with the user's nickname,
 * hides progress, removes the user's local block record, and reloads the following list from the
 * fragment held by the callback.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;

class UnblockToastTask implements Runnable
{
    final ChatMessageCallback owner;

    UnblockToastTask(ChatMessageCallback callback)
    {
        owner = callback;
    }

    @Override
    public void run()
    {
        String format = owner.fragment.getString(R.string.block_unblocked);
        String message = String.format(format, owner.model.getNickname());

        Toast.makeText(owner.fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        owner.fragment.hideProgress();

        BlockManager.getInstance().removeBlock(owner.model.getUserId());
        owner.fragment.loadFollowingList();
    }
}
