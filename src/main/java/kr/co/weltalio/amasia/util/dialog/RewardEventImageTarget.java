/*
 * Receives a Glide-loaded bitmap for a RewardEventDialog. If the load finishes while the dialog is
 * still showing, it marks the dialog dismissible, shows the image, and makes a tap on the image
 * close the dialog.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class RewardEventImageTarget extends SimpleTarget<Bitmap> {

    final RewardEventDialog dialog;

    RewardEventImageTarget(RewardEventDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // A bitmap that arrives after the dialog has closed is ignored.
        if (dialog.isShowing() == true) {

            dialog.dismissible = true;

            dialog.imageView.setImageBitmap(bitmap);
            dialog.imageView.setOnClickListener(new RewardEventImageClickListener(this));
        }
    }
}
