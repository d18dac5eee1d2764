/*
 * Click listener that sends an add-block request for one user and hands the reply to
 * AddBlockCallback. The target id, subject, category and extra values are fixed at construction
 * and sent as the request's arguments. The fragment and user model are kept for the callback,
 * which opens the chat room once the block is saved.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;

import retrofit2.Call;

class BlockClickListener implements View.OnClickListener {

    final MemberListFragment fragment;
    final String userId;
    final String subject;
    final String category;
    final String extra;
    final UserModel user;

    BlockClickListener(MemberListFragment fragment, String userId, String subject, String category, String extra, UserModel user) {
        this.fragment = fragment;
        this.userId = userId;
        this.subject = subject;
        this.category = category;
        this.extra = extra;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Call<AMResponse<BlockModel>> call =
                RetrofitService.getApiWithHolder(fragment).addBlock(userId, subject, category, extra);
        // enqueue runs the call asynchronously, so onClick returns before the block exists; each
        // click sends a new request.
        call.enqueue(new AddBlockCallback(this, fragment));
    }

}
