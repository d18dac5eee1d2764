/*
 * Handles the recommended-user list result delivered through RecommendUserListUtil for the member
 * list fragment. A returned list replaces the adapter rows, the view jumps to row 0 and the filter
 * id becomes row 0's title; then the list refreshes and the spinner stops. On the first success
 * while the IS_CHECKED_GUIDE preference is false and the fragment has an activity, it sets that
 * preference and opens GuideImageActivity without a transition animation.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Intent;

import java.util.List;

import kr.co.weltalio.amasia.model.RecommendUserListUtil;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GuideImageActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class MemberRecommendListener implements RecommendUserListUtil.RecommendListListener {

    final MemberListFragment fragment;
    final String filterId;

    MemberRecommendListener(MemberListFragment fragment, String filterId) {
        this.fragment = fragment;
        this.filterId = filterId;
    }

    @Override
    public void onGetList(List<UserModel> users, MemberListTab recommendTab) {
        fragment.adapter.setUsers(users);
        fragment.recyclerView.scrollToPosition(0);

        fragment.adapter.setHighlightUserId(filterId);

        fragment.refreshList();
        fragment.refreshLayout.setRefreshing(false);

        // IS_CHECKED_GUIDE
        if (AmasiaPrefs.getInstance().getBoolean("IS_CHECKED_GUIDE") == false
                && fragment.getActivity() != null) {
            AmasiaPrefs.getInstance().putBoolean("IS_CHECKED_GUIDE", true);

            Intent intent = new Intent(fragment.getActivity(),
                    GuideImageActivity.class);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onFailure() {
        // A failure leaves the adapter rows as they were.
        fragment.refreshList();
        fragment.refreshLayout.setRefreshing(false);
    }
}
