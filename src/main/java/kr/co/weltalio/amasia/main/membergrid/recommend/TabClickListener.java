/*
 * Switches the recommend category when a tab is tapped. The tab becomes the selection and its item
 * becomes selectedCategory, the strip scrolls to it, and members reload.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.view.View;

/**
 *
 * 탭 카테고리 클릭에 대한 리스너
 */
class TabClickListener implements View.OnClickListener {

    private final MemberRecommendActivity activity;

    TabClickListener(MemberRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = activity.tabRecyclerView.getChildLayoutPosition(v);

        activity.tabAdapter.setSelectedPosition(position);
        // Set before loadMembers because RecommendListCallback later reads selectedCategory to
        // decide on reversing.
        activity.selectedCategory = activity.tabAdapter.getItem(position);
        activity.tabRecyclerView.smoothScrollToPosition(position);
        activity.loadMembers(activity.selectedCategory);
    }
}
