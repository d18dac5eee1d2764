package kr.co.weltalio.amasia.util.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * Loads the video thumbnail only to pick the player orientation, then launches AMVideoActivity.
 */
final class ThumbnailTarget extends c.b.a.h.b.g_2<Bitmap> {

    final AMActivity activity;
    final VideoModel model;

    ThumbnailTarget(AMActivity activity, VideoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void a(Bitmap resource, c.b.a.h.a.c_2<? super Bitmap> transition) {
        int bwidth = resource.getWidth();
        int bheight = resource.getHeight();
        Log.e("size", bwidth + "," + bheight);

        Intent intent = new Intent(activity, AMVideoActivity.class);
        intent.putExtra("videoURL", model.getVideoURL());
        // Landscape only when strictly wider than tall, so a square thumbnail opens in the default
        // orientation.
        intent.putExtra("isLandscape", bwidth > bheight);
        activity.dismissLoading();
        activity.startActivity(intent);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
        activity.dismissLoading();
    }
}
