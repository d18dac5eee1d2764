/*
 * Drives fan-list paging from swipe gestures: a pull from the top clears the activity's fans and
 * the adapter before loading, and any other direction loads more onto the existing list.
 */
package kr.co.weltalio.amasia.common.publish;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class FanRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    final MyFansActivity activity;

    FanRefreshListener( MyFansActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if( direction == SwipyRefreshLayoutDirection.TOP ) {
            activity.fans.clear();
            activity.adapter.clear();
        }

        activity.loadFans();

    }
}
