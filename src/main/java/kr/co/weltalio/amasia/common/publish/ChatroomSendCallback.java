/*
 * Handles the server's reply to a publisher post. On any response it empties the adapter, reloads
 * the messages and forwards the post through PublisherPostSender with the session user's id.
 * Failures do nothing.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.PublisherPostSender;

import app.session.UserSession;

import com.google.gson.JsonElement;

import retrofit2.Response;

class ChatroomSendCallback extends AMCallback<AMResponse<JsonElement>> {

    final PublisherChatroomActivity activity;
    final String targetId;
    final String content;

    ChatroomSendCallback( PublisherChatroomActivity activity, String targetId, String content ) {
        super(activity);
        this.activity = activity;
        this.targetId = targetId;
        this.content = content;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {

        // Clearing first lets the page that MessageListCallback delivers take prependMessages'
        // empty-list path, so it replaces the rows instead of being stacked on top of them.
        activity.adapter.clearMessages();

        activity.loadMessages();
        new PublisherPostSender().sendPublisherPost(targetId, content, UserSession.getInstance().user.getUserId());
    }

}
