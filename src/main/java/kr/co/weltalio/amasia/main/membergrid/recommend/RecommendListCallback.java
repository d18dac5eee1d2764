/*
 * Receives the recommended-member list. On an HTTP success the users may be sorted by distance,
 * the header text comes from the recommend method, and the users go into the global pool and the
 * adapter. The list then scrolls back to the top. The loading indicator is dismissed after a
 * success, an error status or a failure.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 *
 * 추천회원 리스트 Request Callback
 */
class RecommendListCallback extends AMCallback<AMResponse<List<UserModel>>> {

    final MemberRecommendActivity activity;

    RecommendListCallback(MemberRecommendActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<List<UserModel>>> response) {
        if (response.isSuccessful()) {
            List<UserModel> recommendedUser = response.body().data;
            if (activity.recommendMethod == RecommendMethod.DISTANCE) {
                // Sorting uses the activity's inner DistanceComparator. For category M00 the
                // sorted list is then reversed, so its order runs the opposite way.
                Collections.sort(recommendedUser, activity.new DistanceComparator());
                if (activity.selectedCategory ==  RecommendOption.M00) {
                    Collections.reverse(recommendedUser);
                }
            }
            activity.memberAdapter.setHeaderText(activity.recommendMethod.getMessage(activity));

            // Users are pooled globally before the adapter receives the same list.
            GlobalUserPool.getInstance().putAll(recommendedUser);
            activity.memberAdapter.setUsers(recommendedUser);
            activity.listRecyclerView.scrollToPosition(0);
        }

        activity.dismissLoading();
    }
}
