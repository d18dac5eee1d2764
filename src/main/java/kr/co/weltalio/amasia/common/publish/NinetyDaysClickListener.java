/*
 * A tap starts the subscription confirmation for a 90-day period by passing that day count to
 * confirmSubscribe.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

class NinetyDaysClickListener implements View.OnClickListener {
  final PublishActivity activity;

  NinetyDaysClickListener(PublishActivity publishActivity) {
    this.activity = publishActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.confirmSubscribe(90);
  }
}
