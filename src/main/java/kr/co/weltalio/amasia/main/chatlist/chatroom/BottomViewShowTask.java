/*
 * Restores the chat room's bottom view to the activity's stored bottomViewHeight and fades it in
 * with the platform fade_in animation.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

class BottomViewShowTask implements Runnable {
    final LinearLayout.LayoutParams params;
    final ChatRoomActivity activity;

    BottomViewShowTask(ChatRoomActivity chatRoomActivity, LinearLayout.LayoutParams layoutParams) {
        this.activity = chatRoomActivity;
        this.params = layoutParams;
    }

    public void run() {
        // The caller's params object is reused, so only its height changes before setLayoutParams
        // applies it again.
        this.params.height = this.activity.bottomViewHeight;
        this.activity.bottomView.setLayoutParams(this.params);
        this.activity.bottomView.startAnimation(AnimationUtils.loadAnimation(this.activity.bottomView.getContext(), android.R.anim.fade_in));
    }
}
