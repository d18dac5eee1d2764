/*
 * Handles the server reply to the guide message sent by MainActivity. On any response, successful
 * or not, it reloads the chat list through ChatListManager with a GuideRefreshListener. Failures
 * are ignored.
 */
package kr.co.weltalio.amasia.main;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

/*package-local*/
class GuideMessageCallback extends AMCallback<AMResponse<JsonElement>> {

  final MainActivity activity;

  /*package-local*/ GuideMessageCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {

    // ChatlistManager를 통해 서버에서 채팅 목록을 로드함
    ChatListManager.getInstance().loadChatList(new GuideRefreshListener(this));
  }

  @Override
  public void onFailure(Throwable throwable) {
  }
}
