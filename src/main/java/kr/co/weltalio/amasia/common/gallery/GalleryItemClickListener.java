/*
 * Opens an album's detail screen when a grid cell is tapped. It chooses the single-choice screen
 * when maxCount is 1 and the multi-select screen otherwise, passes the album name and max count,
 * and waits for a result under request code 1002.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.content.Intent;
import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {

    final GalleryActivity.Adapter adapter;

    GalleryItemClickListener(GalleryActivity.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Layout position indexes albumList, so both must keep the same order.
        int clickedItemPosition = adapter.activity.recyclerView.getChildLayoutPosition(view);
        Intent intent;
        // Only a maxCount of exactly 1 picks the single-choice screen; any other value, including
        // 0, opens the multi-select one.
        if (adapter.activity.maxCount == 1) {
            intent = new Intent(adapter.activity, GalleryDetailSingleChoiceActivity.class);
        } else {
            intent = new Intent(adapter.activity, GalleryDetailActivity.class);
        }

        intent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE",
                adapter.activity.albumList.get(clickedItemPosition).albumName);

        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM",
                adapter.activity.maxCount);

        adapter.activity.startActivityForResult(intent, 1002);
    }
}
