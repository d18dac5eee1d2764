/*
 * Turns a pull at the top of the post list into a new loadPosts call.
 */
package kr.co.weltalio.amasia.common.publish;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class PublishPostRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    final PublishPostActivity activity;

    PublishPostRefreshListener(PublishPostActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the TOP direction loads posts, so pulls from the bottom do nothing.
        if(direction == SwipyRefreshLayoutDirection.TOP) {
            activity.loadPosts();
        }
    }
}
