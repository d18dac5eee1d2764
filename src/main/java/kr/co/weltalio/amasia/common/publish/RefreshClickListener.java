/*
 * A tap calls the publish screen's unsubscribe2 and does nothing else.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
  final PublishActivity activity;

  RefreshClickListener(PublishActivity publishActivity) {
    this.activity = publishActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.unsubscribe2();
  }
}
