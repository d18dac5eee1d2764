/*
 * Swipe-refresh listener for the message list. Only a pull from the top reloads the initial
 * messages, and a pull from the bottom does nothing here.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class RefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    final ChatRoomActivity activity;

    RefreshListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // refresh list
            activity.loadInitialMessages();
        }
    }
}
