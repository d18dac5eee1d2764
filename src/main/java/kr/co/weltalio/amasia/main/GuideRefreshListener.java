/*
 * Once ChatListManager finishes loading, this listener reaches MainActivity through the owning
 * callback and refreshes tab 2, the chat list.
 */
package kr.co.weltalio.amasia.main;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

/*package-local*/
class GuideRefreshListener implements ChatListManager.OnLoadListener {

  final GuideMessageCallback callback;

  /*package-local*/ GuideRefreshListener(GuideMessageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onLoaded() {
    callback.activity.refreshFragment(2);        // refreshFragment 호출하여 채팅탭 업데이트
  }
}
