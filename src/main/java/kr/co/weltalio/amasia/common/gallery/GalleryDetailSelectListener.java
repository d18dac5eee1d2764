package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

/**
 * selectionCounts holds each photo's 1-based pick order, with 0 meaning unpicked. This listener
 * keeps picks numbered 1..n with no gaps.
 */
class GalleryDetailSelectListener implements View.OnClickListener {

    final GalleryDetailActivity.Adapter adapter;

    GalleryDetailSelectListener(GalleryDetailActivity.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int clickedItemPosition = adapter.activity.recyclerView.getChildLayoutPosition(view);
        // 현재 아이템이 선택되지 않았을 경우
        if (adapter.activity.selectionCounts[clickedItemPosition] == 0) {
            // 이미 선택된 사진의 수가 맥스와 같음
            if (adapter.activity.getSelectedCount() >= adapter.activity.maxCount) {
                // Already at maxCount, so the tap is ignored and nothing is redrawn.
                return;
            }
            // 마지막 선택 순서
            adapter.activity.selectionCounts[clickedItemPosition] = adapter.activity.getSelectedCount() + 1;
        } else {
            // 선택 취소했을 경우
            // clicked select Number 보다 큰 select Number를 가진 아이템들을 update
            for (int i = 0; i < adapter.activity.selectionCounts.length; i++) {
                // Example: picks 1, 2, 3 and pick 2 is removed, so 3 becomes 2. Every shifted item
                // is redrawn.
                if (adapter.activity.selectionCounts[i] > adapter.activity.selectionCounts[clickedItemPosition]) {
                    adapter.activity.selectionCounts[i] -= 1;
                    adapter.notifyItemChanged(i);
                }
            }
            // 현재 아이템은 0
            adapter.activity.selectionCounts[clickedItemPosition] = 0;
        }
        // 자신도 갱신
        adapter.notifyItemChanged(clickedItemPosition);

        adapter.activity.updateCountText();
    }
}
