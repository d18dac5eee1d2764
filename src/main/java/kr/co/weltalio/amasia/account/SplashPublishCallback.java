package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.common.publish.SubscribeManager;

class SplashPublishCallback implements SubscribeManager.SubscribeListListener {
  final SplashActivity activity;

  SplashPublishCallback(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    // Chat list loading waits for the subscribe list; a failed load goes on the same way.
    activity.loadChatList();
  }

  @Override
  public void onFailure() {
    onSuccess();
  }
}
