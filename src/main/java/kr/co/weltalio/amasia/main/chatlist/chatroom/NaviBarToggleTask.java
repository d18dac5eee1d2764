/*
 * Toggles the photo viewer's navigation bar between visible and invisible, then clears the
 * activity's tap-tracking state so the next touch starts fresh.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;
import android.widget.LinearLayout;

class NaviBarToggleTask implements Runnable {
    final ChatPhotoImageActivity activity;

    NaviBarToggleTask(ChatPhotoImageActivity chatPhotoImageActivity) {
        this.activity = chatPhotoImageActivity;
    }
    public void run() {
        LinearLayout linearLayout;
        int visibility;
        if (this.activity.naviBar.getVisibility() == View.VISIBLE) {
            linearLayout = this.activity.naviBar;
            // INVISIBLE rather than GONE keeps the bar's space in its layout while hidden.
            visibility = View.INVISIBLE;
        } else {
            linearLayout = this.activity.naviBar;
            visibility = View.VISIBLE;
        }
        linearLayout.setVisibility(visibility);
        this.activity.lastTouchTime = 0L;
        this.activity.mHandler = null;
        this.activity.tapRunnable = null;
    }
}
