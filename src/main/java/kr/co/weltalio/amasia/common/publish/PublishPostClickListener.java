/*
 * Handles two buttons on the post screen by view id. The title button closes the activity, and the
 * settings button opens PublishActivity for the current publisher. Any other view id does nothing.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.R;

class PublishPostClickListener implements View.OnClickListener {
    final PublishPostActivity activity;

    PublishPostClickListener(PublishPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_btn)
            activity.finish();
        else if(v.getId() == R.id.publish_setting_btn) {
            Intent intent = new Intent(activity, PublishActivity.class);
            // Only the publisher's user id is passed, under the PUB_USER key.
            intent.putExtra("PUB_USER", activity.publisher.getUserId());
            activity.startActivity(intent);
        }
    }
}
