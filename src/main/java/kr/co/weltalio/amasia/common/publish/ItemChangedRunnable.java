/*
 * Holds a position and, when run, tells the post screen's adapter to redraw only the item at that
 * position.
 */
package kr.co.weltalio.amasia.common.publish;

class ItemChangedRunnable implements Runnable {
    final ChatRoomUpdateListener owner;
    final int position;

    ItemChangedRunnable(ChatRoomUpdateListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.activity.adapter.notifyItemChanged(position);
    }
}
