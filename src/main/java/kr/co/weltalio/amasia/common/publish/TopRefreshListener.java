/*
 * Connects the chat room's swipe layout to message loading: only a pull from the top calls
 * loadMessages, and a pull from the bottom does nothing.
 */
package kr.co.weltalio.amasia.common.publish;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class TopRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    final PublisherChatroomActivity activity;

    TopRefreshListener( PublisherChatroomActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if( direction == SwipyRefreshLayoutDirection.TOP ) {
            activity.loadMessages();
        }

    }
}
