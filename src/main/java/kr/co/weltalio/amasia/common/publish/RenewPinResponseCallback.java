/*
 * Handles the reply to a renewal paid in pins: deducts the cost from the session user, then
 * reloads the subscription list and lets RenewTrackingCallback finish.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import app.session.UserSession;
import retrofit2.Response;

class RenewPinResponseCallback extends AMCallback<AMResponse<SubscribeModel>> {
  final PublishActivity activity;
  final int pin;
  final int days;

  RenewPinResponseCallback(PublishActivity publishActivity, int i, int i2) {
    this.activity = publishActivity;
    this.pin = i;
    this.days = i2;
  }

  @Override
  public void onFailure(Throwable th) {
  }

  @Override
  public void onResponse(Response<AMResponse<SubscribeModel>> response) {
    // Negating the cost makes addPin a deduction, e.g. pin 300 adds -300.
    UserSession.getInstance().user.addPin(-this.pin);
    SubscribeManager.getInstance().loadSubscribeList(new RenewTrackingCallback(this));
  }
}
