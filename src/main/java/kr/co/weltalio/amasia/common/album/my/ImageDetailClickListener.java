/*
 * Opens the full-screen image viewer over the new album's selected images, passing the whole
 * selection list and the tapped image's index, and waits for its result under request code 1012.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageDetailsActivity;

class ImageDetailClickListener implements View.OnClickListener {

    final NewAlbumActivity activity;

    ImageDetailClickListener(NewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), ProfileBackgroundImageDetailsActivity.class);
        intent.putStringArrayListExtra("INTENT_IMAGE_ACTIVITY_URLS", activity.selectedImages);
        // The index is read from the tapped view's tag stored under the imageview id; unboxing a
        // missing tag throws, so every view given this listener needs that tag set.
        intent.putExtra("INTENT_IMAGE_ITEM_POSITION", (int) v.getTag(R.id.imageview));
        activity.startActivityForResult(intent, 1012);
    }
}
