/*
 * Toggles the selection of one gallery thumbnail and keeps the selection order numbers contiguous.
 * It then reports the current selected paths to the gallery's listener. selectionCounts holds 0
 * for an item that is not selected, or the 1-based order in which the item was picked.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
  final ChatRoomBottomGalleryView.ImageAdapter adapter;

  GalleryItemClickListener(ChatRoomBottomGalleryView.ImageAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // The adapter position is taken from the tapped child's layout position in the gallery's
    // RecyclerView.
    int position = adapter.galleryView.recyclerView.getChildLayoutPosition(v);
    if (adapter.galleryView.selectionCounts[position] == 0) {
      // When the selection limit is already reached, a new pick is ignored, and no redraw or
      // callback happens.
      if (adapter.galleryView.getSelectedCounts() >= adapter.galleryView.maxCount) return;
      // A new pick gets the next order number. For example, with two items selected, this item
      // gets 3.
      adapter.galleryView.selectionCounts[position] = adapter.galleryView.getSelectedCounts() + 1;
    } else {
      // Deselecting moves the order numbers of later selections down by one.
      for (int i=0; i<adapter.galleryView.selectionCounts.length; i++) {
        // The tapped item's own value stays unchanged during this loop, so it serves as a fixed
        // threshold. Deselecting order 2 out of orders 1, 2 and 3 turns 3 into 2 and leaves 1
        // alone.
        if (adapter.galleryView.selectionCounts[i] > adapter.galleryView.selectionCounts[position]) {
          adapter.galleryView.selectionCounts[i]--;
          adapter.notifyItemChanged(i);
        }
      }
      adapter.galleryView.selectionCounts[position] = 0;
    }
    adapter.notifyItemChanged(position);
    // The listener is notified after every toggle that changed state, with the full current list
    // of paths rather than just a delta.
    adapter.galleryView.bottomGalleryListener.onPathsSelected(adapter.galleryView.getSelectedPaths());
  }
}
