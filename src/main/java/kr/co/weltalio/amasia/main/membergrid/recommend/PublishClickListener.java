/*
 * Click handler that opens PublishActivity for one user, passing that user's id under the PUB_USER
 * extra.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.model.UserModel;

class PublishClickListener implements View.OnClickListener {
    final MemberRecommendActivity activity;
    final UserModel user;

    PublishClickListener(MemberRecommendActivity activity, UserModel user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The intent carries the id string, not the UserModel, so the receiving screen gets only
        // the id.
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra("PUB_USER", user.getUserId());
        activity.startActivity(intent);
    }
}
