/*
 * Calls sendResult on the gallery detail activity when clicked; the debouncing base class delivers
 * clicks through doClick and ignores rapid repeat clicks.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

class GalleryDetailSendResultListener extends butterknife.internal.DebouncingOnClickListener {

    final GalleryDetailActivity_ViewBinding binding;
    final GalleryDetailActivity activity;

    GalleryDetailSendResultListener(GalleryDetailActivity_ViewBinding binding, GalleryDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendResult();
    }
}
