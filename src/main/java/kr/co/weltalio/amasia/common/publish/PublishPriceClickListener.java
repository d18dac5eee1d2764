/*
 * Binds one price option on the publish screen: a tap calls subscribe2 with the pin cost and day
 * count fixed when the listener was built.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

class PublishPriceClickListener implements View.OnClickListener {
  final PublishActivity activity;
  final int pin;
  final int days;

  PublishPriceClickListener(PublishActivity publishActivity, int i, int i2) {
    this.activity = publishActivity;
    this.pin = i;
    this.days = i2;
  }

  @Override
  public void onClick(View view) {
    this.activity.subscribe2(this.pin, this.days);
  }
}
