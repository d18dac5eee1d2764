/*
 * Closes the gallery detail screen by finishing the activity it was given, whenever the attached
 * view is clicked.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

class GalleryDetailCloseListener implements View.OnClickListener {

    final GalleryDetailActivity activity;

    GalleryDetailCloseListener(GalleryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
