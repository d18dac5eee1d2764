package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

/**
 * Forwards a tap on the bound view to the multi-select activity's sendResult.
 */
class GalleryDetailSendResultListener extends butterknife.a.b_2 {

    final GalleryDetailActivity_ViewBinding binding;
    final GalleryDetailActivity activity;

    GalleryDetailSendResultListener(GalleryDetailActivity_ViewBinding binding, GalleryDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.sendResult();
    }
}
