/*
 * Glide target for AMVideoActivity.launch. When the thumbnail bitmap arrives, it compares its
 * sides to choose landscape, dismisses the loading dialog and starts the player with the video
 * URL.
 */
package kr.co.weltalio.amasia.util.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AMActivity;

final class ThumbnailTarget extends SimpleTarget<Bitmap> {

    final AMActivity activity;
    final VideoModel model;

    ThumbnailTarget(AMActivity activity, VideoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        int bwidth = resource.getWidth();
        int bheight = resource.getHeight();
        Log.e("size", bwidth + "," + bheight);

        Intent intent = new Intent(activity, AMVideoActivity.class);
        intent.putExtra("videoURL", model.getVideoURL());
        // For example, a 1280x720 thumbnail gives true and opens in landscape; a square or
        // portrait one gives false.
        intent.putExtra("isLandscape", bwidth > bheight);
        activity.dismissLoading();
        activity.startActivity(intent);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // On a failed load only the dialog is dismissed, and the player is not opened.
        super.onLoadFailed(e, errorDrawable);
        activity.dismissLoading();
    }
}
