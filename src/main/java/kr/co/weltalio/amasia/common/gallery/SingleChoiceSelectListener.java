/*
 * Moves the single selection to the tapped row: it records the new position on the activity, then
 * redraws both the new row and the previous one.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

class SingleChoiceSelectListener implements View.OnClickListener {

    final GalleryDetailSingleChoiceActivity.Adapter adapter;

    SingleChoiceSelectListener(GalleryDetailSingleChoiceActivity.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int clickedItemPosition = adapter.activity.recyclerView.getChildLayoutPosition(view);
        int prevSelectPosition = adapter.activity.selectedPosition;
        adapter.activity.selectedPosition = clickedItemPosition;
        adapter.notifyItemChanged(clickedItemPosition);
        // Redrawing the old row clears its highlight; tapping the already selected row redraws it
        // twice.
        adapter.notifyItemChanged(prevSelectPosition);
    }
}
