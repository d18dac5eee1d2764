/*
 * On a reply to a leave-room request, removes the room from the shared ChatListManager and
 * refreshes the fragment's list; a failure leaves both untouched.
 */
package kr.co.weltalio.amasia.main.chatlist;

import com.google.gson.JsonElement;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class ExitRoomCallback extends AMCallback<AMResponse<JsonElement>> {
  final ChatListFragment fragment;
  final String roomId;

  ExitRoomCallback(ChatListFragment fragment, String roomId) {
    super();
    this.fragment = fragment;
    this.roomId = roomId;
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    ChatListManager manager = ChatListManager.getInstance();
    // Removal comes before the refresh so the redrawn list no longer shows the room.
    manager.removeChatRoom(roomId);
    fragment.refreshChatList();
  }

  @Override public void onFailure(Throwable t) { /*NoOp*/ }
}
