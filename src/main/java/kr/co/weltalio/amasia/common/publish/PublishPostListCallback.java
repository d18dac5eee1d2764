/*
 * Handles one page of a publisher's posts. The refresh spinner is stopped whether the call fails
 * or succeeds. On success the page is reversed and appended to the adapter, the list scrolls to
 * its end on the first page, and the publisher's last post is marked read in SubscribeManager.
 */
package kr.co.weltalio.amasia.common.publish;

import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.model.PublishPostModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PublishPostListCallback extends AMCallback<AMResponse<List<PublishPostModel>>> {

    final PublishPostActivity activity;
    final int page;
    final String userId;

    PublishPostListCallback(PublishPostActivity activity, AMActivity amActivity, int page, String userId) {
        super(amActivity);
        this.activity = activity;
        this.page = page;
        this.userId = userId;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Response<AMResponse<List<PublishPostModel>>> response) {
        activity.refreshLayout.setRefreshing(false);

        List<PublishPostModel> posts = response.body().data;
        // The list is reversed in place before it is added. For example, a page of [A, B, C] is
        // added as [C, B, A].
        Collections.reverse(posts);
        activity.adapter.addMessages(posts);

        // On the first load, jump to the last item in the list
        if(page == 0 && activity.adapter.getItemCount() > 0)
            activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);

        // Every successful page sets the read flag, not only the first. The chain expects a
        // subscription for userId that has a publisher and a last post.
        SubscribeManager.getInstance()
                .getSubscribe(userId)
                .getPublisher()
                .getLastPost()
                .setIsRead(true);
    }
}
