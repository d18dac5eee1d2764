/*
 * Completes a renewal once the subscription list reloads: on success it sends an AppsFlyer
 * renewSub event describing subscriber and publisher, clears the loading indicator, adds the
 * publisher room to the chat list, joins it over the chat socket and shows the info dialog; on
 * failure it only clears the loading indicator.
 */
package kr.co.weltalio.amasia.common.publish;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.network.ChatSocketManager;

class RenewTrackingCallback implements SubscribeManager.SubscribeListListener {
  final RenewPinResponseCallback callback;

  RenewTrackingCallback(RenewPinResponseCallback renewPinResponseCallback) {
    this.callback = renewPinResponseCallback;
  }

  @Override
  public void onSuccess() {
    // Reports the renewed subscription, then joins the publisher room
    Map<String, Object> hashMap = new HashMap<>();
    hashMap.put("userId", UserSession.getInstance().user.getUserId());
    hashMap.put("gender", UserSession.getInstance().user.getGender());
    hashMap.put("age", UserSession.getInstance().user.getAge());
    hashMap.put("country", UserSession.getInstance().user.getCountry());
    // Pin and days come from RenewPinResponseCallback, so the event records the amount paid and
    // the period bought.
    hashMap.put("pin", this.callback.pin);
    hashMap.put("days", this.callback.days);
    hashMap.put("publisherId", this.callback.activity.publisher.getUserId());
    hashMap.put("publisherGender", this.callback.activity.publisher.getGender());
    hashMap.put("publisherAge", this.callback.activity.publisher.getAge());
    hashMap.put("publisherCountry", this.callback.activity.publisher.getCountry());
    AppsFlyerLib.getInstance().trackEvent(this.callback.activity.getApplicationContext(), "renewSub", hashMap);
    this.callback.activity.dismissLoading();
    ChatListManager.getInstance().addPublisherRoom(this.callback.activity.publishModel);
    ChatSocketManager.getExistingInstance().joinPublisherRoom(this.callback.activity.publisher.getUserId());
    new PublishInfoDialog(this.callback.activity, 0, this.callback.activity.publisher.getUserId()).show();
  }

  @Override
  public void onFailure() {
    // Failure skips the event, the room join and the dialog, so nothing about the publisher room
    // changes.
    this.callback.activity.dismissLoading();
  }
}
