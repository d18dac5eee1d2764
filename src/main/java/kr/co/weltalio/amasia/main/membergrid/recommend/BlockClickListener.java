/*
 * Click handler that sends one block request for a fixed pair of user ids, with a reason code and
 * text, all captured at construction. The reply goes to BlockCallback, which reads this listener's
 * activity and user fields to update the screen.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.view.View;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;

class BlockClickListener implements View.OnClickListener {
    final MemberRecommendActivity activity;

    final String userId;
    final String blockUserId;
    final String reasonCode;
    final String reasonText;
    final UserModel user;

    BlockClickListener(MemberRecommendActivity activity, String userId, String blockedUserId, String code, String text, UserModel user) {
        this.activity = activity;
        this.userId = userId;
        this.blockUserId = blockedUserId;
        this.reasonCode = code;
        this.reasonText = text;
        this.user = user;
    }

    @Override
    public void onClick(View v) {

        // Each click enqueues a new asynchronous request, so repeated clicks send repeated block
        // requests.
        RetrofitService.getApiWithActivity(activity).addBlock(userId, blockUserId, reasonCode, reasonText).enqueue(new BlockCallback(this, activity));
    }
}
