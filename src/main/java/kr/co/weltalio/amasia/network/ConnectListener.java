/*
 * Runs when the chat socket connects. It clears loggingIn, then asks the server to check this
 * user's device token; DeviceTokenCheckCallback continues from the reply. It also rejoins the
 * publisher room of every current subscription.
 */
package kr.co.weltalio.amasia.network;

import io.socket.emitter.Emitter;

import app.session.UserSession;

import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.model.SubscribeModel;

class ConnectListener implements Emitter.Listener {

    final ChatSocketManager manager;

    ConnectListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        manager.logDebug("onConnect");
        manager.loggingIn = false;
        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("deviceToken",  UserSession.getInstance().getPushToken());

        RetrofitService.getApi()
                .checkDeviceToken(UserSession.getInstance().getToken(), params.toRequestBody())
                .enqueue(new DeviceTokenCheckCallback(this));
        // These joins are emitted right away, without waiting for the token check.
        for (SubscribeModel subscribeModel : SubscribeManager.getInstance().getSubscribeList()) {
            ChatSocketManager.getExistingInstance().joinPublisherRoom(subscribeModel.getPublisherId());
        }
    }
}
