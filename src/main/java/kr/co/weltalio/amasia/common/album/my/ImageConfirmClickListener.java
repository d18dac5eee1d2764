/*
 * Confirms the album shown in MyAlbumImageActivity by returning RESULT_OK with the album's id
 * under the same extra key its opener used to pass the album in.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ImageConfirmClickListener implements View.OnClickListener {

    final MyAlbumImageActivity activity;

    ImageConfirmClickListener(MyAlbumImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_MY_ALBUM_IMAGE_ACTIVITY", activity.album.getId());
        // The result must be set before finish so the calling activity receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
