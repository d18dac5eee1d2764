/*
 * Opens the profile of a tapped fan. The clicked view's layout position indexes the adapter, and
 * that fan's user id is passed to ProfileActivity under the INTENT_PROFILE_ACTIVITY extra.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.UserModel;

class FanClickListener implements View.OnClickListener {

    final MyFansActivity activity;

    FanClickListener( MyFansActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the clicked item view, so one listener instance can serve every
        // row.
        int position = activity.recyclerView.getChildLayoutPosition(v);
        UserModel user = activity.adapter.getFan(position).getUser();
        Intent launchIntent = new Intent(activity, ProfileActivity.class);
        launchIntent.putExtra("INTENT_PROFILE_ACTIVITY", user.getUserId());
        activity.startActivity(launchIntent);
    }
}
