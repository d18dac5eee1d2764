/*
 * Chat list load listener that MainActivity installs in onResume. Each completed load refreshes
 * tab 2, the chat list.
 */
package kr.co.weltalio.amasia.main;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

/*package-local*/
class TabRefreshListener implements ChatListManager.OnLoadListener {

  final MainActivity activity;

  /*package-local*/ TabRefreshListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoaded() {
    activity.refreshFragment(2);// ChatListFragment
  }
}
