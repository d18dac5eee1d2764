/*
 * Calls sendResult on the single-choice detail activity when clicked; the debouncing base class
 * routes clicks into doClick and ignores rapid repeat clicks.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

class SingleChoiceSendResultListener extends butterknife.internal.DebouncingOnClickListener {

    final GalleryDetailSingleChoiceActivity_ViewBinding binding;
    final GalleryDetailSingleChoiceActivity activity;

    SingleChoiceSendResultListener(GalleryDetailSingleChoiceActivity_ViewBinding binding, GalleryDetailSingleChoiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendResult();
    }
}
