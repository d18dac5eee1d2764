/*
 * Continues to the chat room with the given user once a block-status request returns, whatever the
 * reply contains. On failure it only hides the fragment's progress indicator, so the screen is not
 * left waiting.
 */
package kr.co.weltalio.amasia.main.chatlist;

import com.google.gson.JsonElement;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class BlockStatusCallback extends AMCallback<AMResponse<JsonElement>> {
  final ChatListFragment fragment;
  final UserModel user;

  BlockStatusCallback(ChatListFragment fragment, UserModel user) {
    super();
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    fragment.enterChatRoom(user);
  }

  @Override
  public void onFailure(Throwable t) {
    fragment.hideProgress();
  }
}
