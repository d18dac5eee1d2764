/*
 * Opens the image details screen for a tapped thumbnail, passing the activity's local image list
 * and the tapped index, and expects a result under request code 1012.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.R;

class BackgroundImageClickListener implements View.OnClickListener {
  final ProfileBackgroundImageChangeActivity activity;

  BackgroundImageClickListener(ProfileBackgroundImageChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.getBaseContext(), ProfileBackgroundImageDetailsActivity.class);
    intent.putStringArrayListExtra("INTENT_IMAGE_ACTIVITY_URLS", activity.localImages);
    // The index must already be stored on the clicked view as an Integer tag under R.id.imageview.
    intent.putExtra("INTENT_IMAGE_ITEM_POSITION", (int) v.getTag(R.id.imageview));
    activity.startActivityForResult(intent, 1012);

  }
}
