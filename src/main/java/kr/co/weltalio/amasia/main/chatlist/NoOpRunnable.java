/*
 * Does nothing when run, for places that require a Runnable where no work should follow.
 */
package kr.co.weltalio.amasia.main.chatlist;

class NoOpRunnable implements Runnable {
  final ChatListFragment fragment;

  NoOpRunnable(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {}
}
