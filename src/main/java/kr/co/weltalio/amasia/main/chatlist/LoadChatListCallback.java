/*
 * Passes the result of the roomList request to ChatListManager.setChatList. On failure it passes
 * null, which setChatList ignores, so the old list stays and the listener is not called.
 */
package kr.co.weltalio.amasia.main.chatlist;

import java.util.List;

import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class LoadChatListCallback extends AMCallback<AMResponse<List<ChatListModel>>> {
    final ChatListManager manager;
    final ChatListManager.OnLoadListener listener;

    LoadChatListCallback(ChatListManager chatListManager, ChatListManager.OnLoadListener onLoadListener) {
        this.manager = chatListManager;
        this.listener = onLoadListener;
    }

    @Override
    public void onFailure(Throwable th) {
        this.manager.setChatList(null);
    }

    @Override
    public void onResponse(Response<AMResponse<List<ChatListModel>>> response) {
        // The list is set before onLoaded runs, so the listener already sees the new rooms. The
        // listener is optional, because the reload in updateLastMessage passes null.
        this.manager.setChatList(response.body().data);
        if (this.listener != null) {
            this.listener.onLoaded();
        }
    }
}
