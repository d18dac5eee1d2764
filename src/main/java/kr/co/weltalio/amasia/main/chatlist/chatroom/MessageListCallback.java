/*
 * Retrofit callback for loading a channel's message history. A response's data list is stored in
 * MessageCache under the channel id before onSuccess fires. A failure only calls onFailure.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import java.util.List;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class MessageListCallback extends AMCallback<AMResponse<List<MessageModel>>> {

    final MessageCache repository;
    final String channelId;
    final MessageCache.LoadCallback listener;

    MessageListCallback(MessageCache repository, String channelId, MessageCache.LoadCallback listener) {
        this.repository = repository;
        this.channelId = channelId;
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable t) {
        listener.onFailure();
    }

    @Override
    public void onResponse(Response<AMResponse<List<MessageModel>>> response) {

        List<MessageModel> messageList = response.body().data;

        // The cache is filled first, so the listener can read the new messages as soon as
        // onSuccess runs.
        repository.addMessages(channelId, messageList);
        listener.onSuccess();
    }
}
