package kr.co.weltalio.amasia.util.dialog;

import android.graphics.Bitmap;

/**
 * Receives the loaded bitmap. If the dialog is no longer showing, the bitmap is dropped.
 */
class RewardEventImageTarget extends c.b.a.h.b.g_2<Bitmap> {

    final RewardEventDialog dialog;

    RewardEventImageTarget(RewardEventDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Bitmap bitmap, c.b.a.h.a.c_2 animation) {
        if (dialog.isShowing() == true) {

            // Set only once the image is in place.
            dialog.dismissible = true;

            dialog.imageView.setImageBitmap(bitmap);
            dialog.imageView.setOnClickListener(new RewardEventImageClickListener(this));
        }
    }
}
