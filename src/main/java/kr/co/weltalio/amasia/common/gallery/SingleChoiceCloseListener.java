/*
 * Finishes the single-choice gallery detail activity on click, the same close action the
 * multi-select screen uses.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

class SingleChoiceCloseListener implements View.OnClickListener {

    final GalleryDetailSingleChoiceActivity activity;

    SingleChoiceCloseListener(GalleryDetailSingleChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
