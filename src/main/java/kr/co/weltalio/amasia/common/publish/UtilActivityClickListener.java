/*
 * A tap opens the offer wall over the publish screen through OfferWallLauncher, with no other
 * change.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import kr.co.weltalio.amasia.util.OfferWallLauncher;

class UtilActivityClickListener implements View.OnClickListener {
  final PublishActivity activity;

  UtilActivityClickListener(PublishActivity publishActivity) {
    this.activity = publishActivity;
  }

  @Override
  public void onClick(View view) {
    OfferWallLauncher.showOfferWall(this.activity);
  }
}
