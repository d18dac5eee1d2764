/*
 * Drives the shared ChatSocketManager from connectivity changes reported by NetworkStateReceiver.
 * On loss it disconnects and sets the recovery interval to 5000. On reconnect it connects unless
 * the socket is already connected or logging in, then sets the interval to 1000.
 */
package kr.co.weltalio.amasia.main;

import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.NetworkStateReceiver;

/*package-local*/
class SocketNetworkListener implements NetworkStateReceiver.NetworkListener {

  final MainActivity activity;

  /*package-local*/ SocketNetworkListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDisconnected() {
    ChatSocketManager.getExistingInstance().disconnect();
    // connectionFactory can be null, so the interval is set only when it exists.
    if (ChatSocketManager.getExistingInstance().connectionFactory != null) {
      ChatSocketManager.getExistingInstance().connectionFactory.setNetworkRecoveryInterval(5000);
    }
  }

  @Override
  public void onConnected() {
    if (!ChatSocketManager.getExistingInstance().isConnected() && !ChatSocketManager.getExistingInstance().loggingIn) {
      ChatSocketManager.getExistingInstance().connect();
    }
    if (ChatSocketManager.getExistingInstance().connectionFactory != null) {
      ChatSocketManager.getExistingInstance().connectionFactory.setNetworkRecoveryInterval(1000);
    }
  }
}
