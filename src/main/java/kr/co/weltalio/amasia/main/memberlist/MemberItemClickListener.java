/*
 * Single click listener for the member list screen that branches on the clicked view's id. The
 * refresh image empties the adapter, hides the refresh hint and calls loadMembers(true). The main
 * holder opens ProfileActivity for the session's own user. Any other view is taken as a member row
 * and opens ProfileActivity for that row's user; both profile cases pass the id under
 * INTENT_PROFILE_ACTIVITY.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.UserModel;
import app.session.UserSession;

class MemberItemClickListener implements View.OnClickListener {

    final MemberListFragment fragment;

    MemberItemClickListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refresh_imageview) {
            ArrayList<UserModel> newList = new ArrayList<>();
            // The rows are emptied before loadMembers runs.
            fragment.adapter.setUsers(newList);
            fragment.hideRefreshHint();
            fragment.loadMembers(true);
            return;
        }

        if (view.getId() == R.id.main_holder) {
            Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
            intent.putExtra("INTENT_PROFILE_ACTIVITY", UserSession.getInstance().user.getUserId());
            fragment.startActivity(intent);
            return;
        }

        // getChildLayoutPosition gives the row's layout position, which indexes the adapter's id
        // list, so the clicked view must be a row of this RecyclerView.
        int position = fragment.recyclerView.getChildLayoutPosition(view);

        UserModel user = fragment.adapter.getUser(position);

        Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
        intent.putExtra("INTENT_PROFILE_ACTIVITY", user.getUserId());
        fragment.startActivity(intent);
    }
}
