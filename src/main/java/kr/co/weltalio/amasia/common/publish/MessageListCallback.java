/*
 * Loads one page of publisher posts into the chat room and stops the pull-to-refresh spinner
 * whether the call fails or succeeds.
 */
package kr.co.weltalio.amasia.common.publish;

import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.model.PublishPostModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;

import retrofit2.Response;

class MessageListCallback extends AMCallback<AMResponse<List<PublishPostModel>>> {

    final PublisherChatroomActivity activity;
    final int pageIndex;

    MessageListCallback( PublisherChatroomActivity activity, AMActivity ownerActivity, int pageIndex ) {
        super(ownerActivity);
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onFailure( Throwable t ) {
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Response<AMResponse<List<PublishPostModel>>> response) {
        activity.refreshLayout.setRefreshing(false);
        List<PublishPostModel> items = response.body().data;

        // The page is reversed before prependMessages inserts it at the top in the given order;
        // for items [c, b, a] the list then begins a, b, c.
        Collections.reverse(items);
        activity.adapter.prependMessages(items);
        // Only the first page scrolls to the last row; older pages loaded by a top pull keep the
        // current scroll position.
        if (pageIndex == 0 && activity.adapter.getItemCount() > 0)
            activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);

        UserSession.getInstance().refreshPublisherInfo(null);
    }

}
