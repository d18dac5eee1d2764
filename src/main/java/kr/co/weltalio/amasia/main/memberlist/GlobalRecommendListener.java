/*
 * Handles the global recommended-user list result for the member list fragment. On success the
 * users replace the adapter's rows, the list jumps back to row 0, the filter id becomes row 0's
 * title, the list refreshes and the refresh spinner stops. The guide screen then opens if the
 * IS_CHECKED_GUIDE preference is still false and the fragment has an activity. On failure only the
 * refresh and the spinner stop happen.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Intent;

import java.util.List;

import kr.co.weltalio.amasia.model.GlobalRecommendUserListUtil;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GuideImageActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

class GlobalRecommendListener implements GlobalRecommendUserListUtil.RecommendListListener {

    final MemberListFragment fragment;
    final String filterId;

    GlobalRecommendListener(MemberListFragment fragment, String filterId) {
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
            // The flag is saved before the guide starts, so later successful loads do not open it
            // again.
            AmasiaPrefs.getInstance().putBoolean("IS_CHECKED_GUIDE", true);

            Intent intent = new Intent(fragment.getActivity(),
                    GuideImageActivity.class);
            fragment.startActivity(intent);
            // Passing 0 for both animations starts the guide with no transition animation.
            fragment.getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onFailure() {
        fragment.refreshList();
        fragment.refreshLayout.setRefreshing(false);
    }
}
