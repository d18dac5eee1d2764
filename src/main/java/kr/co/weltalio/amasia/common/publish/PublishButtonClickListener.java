/*
 * Shared click handler that branches on the tapped view's id: the back button closes the publish
 * screen and any other bound view asks to confirm unsubscribing.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import kr.co.weltalio.amasia.R;

class PublishButtonClickListener implements View.OnClickListener {
  final PublishActivity activity;

  PublishButtonClickListener(PublishActivity publishActivity) {
    this.activity = publishActivity;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.back_button) {
      this.activity.finish();
    } else {
      this.activity.confirmUnsubscribe();
    }
  }
}
