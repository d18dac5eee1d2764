/*
 * Applies a successful unsubscribe from the publish screen: shows a confirmation toast, drops the
 * publisher from SubscribeManager, leaves the publisher's chat socket room and removes that room
 * from the chat list, all keyed by the publisher's user id.
 */
package kr.co.weltalio.amasia.common.publish;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;
import retrofit2.Response;

class UnsubscribeResponseCallback extends AMCallback<AMResponse<JsonElement>> {
  final PublishActivity activity;

  UnsubscribeResponseCallback(PublishActivity publishActivity, AMActivity aMActivity) {
    super(aMActivity);
    this.activity = publishActivity;
  }

  @Override
  public void onFailure(Throwable th) {
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    // An unsuccessful body returns before any toast or local change.
    if (!response.body().success) { return; }
    // The literal 0 is the value of Toast.LENGTH_SHORT.
    Toast.makeText(this.activity, this.activity.getString(R.string.publish_unsubscribe_ok), 0).show();
    SubscribeManager.getInstance().removeSubscribe(this.activity.publisher.getUserId());
    ChatSocketManager.getExistingInstance().leavePublisherRoom(this.activity.publisher.getUserId());
    ChatListManager.getInstance().removePublisherRoom(this.activity.publisher.getUserId());
  }
}
