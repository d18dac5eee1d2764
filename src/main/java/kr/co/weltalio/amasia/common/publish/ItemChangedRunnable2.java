/*
 * Carries a row position from ChatMessageUpdateListener to the UI thread and redraws just that row
 * of the chat adapter there.
 */
package kr.co.weltalio.amasia.common.publish;

class ItemChangedRunnable2 implements Runnable {

    final ChatMessageUpdateListener owner;
    final int position;

    ItemChangedRunnable2(ChatMessageUpdateListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.activity.adapter.notifyItemChanged(position);
    }

}
