/*
 * Restores the chat room's bottom panel when posted: it applies the activity's stored
 * bottomViewHeight to the given layout params and fades the panel in.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

class BottomViewAnimator implements Runnable {

    final PublisherChatroomActivity activity;
    final LinearLayout.LayoutParams params;

    BottomViewAnimator( PublisherChatroomActivity activity, LinearLayout.LayoutParams params ) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        params.height = activity.bottomViewHeight;
        // The params object is changed in place, and it is passed back through setLayoutParams so
        // that the view lays itself out again at the new height.
        activity.bottomView.setLayoutParams(params);
        Animation slideUp = AnimationUtils.loadAnimation(activity.bottomView.getContext(), android.R.anim.fade_in);
        activity.bottomView.startAnimation(slideUp);
    }

}
