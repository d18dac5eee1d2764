/*
 * Opens the profile of a tapped member. The clicked view's layout position in the list
 * RecyclerView selects the UserModel from the member adapter. Its user id is sent to
 * ProfileActivity under INTENT_PROFILE_ACTIVITY.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.UserModel;

/**
 *
 * 프로필 클릭리스너
 */
class ProfileClickListener implements View.OnClickListener {

    private final MemberRecommendActivity activity;

    ProfileClickListener(MemberRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = activity.listRecyclerView.getChildLayoutPosition(v);
        UserModel model = activity.memberAdapter.getUser(position);

        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("INTENT_PROFILE_ACTIVITY", model.getUserId());
        activity.startActivity(intent);
    }
}
