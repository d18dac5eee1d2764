/*
 * Each tap builds and shows a new pin purchase dialog over the publish screen.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinClickListener implements View.OnClickListener {
  final PublishActivity activity;

  PurchasePinClickListener(PublishActivity publishActivity) {
    this.activity = publishActivity;
  }

  @Override
  public void onClick(View view) {
    new PurchasePinDialog(this.activity).show();
  }
}
