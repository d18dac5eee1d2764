/*
 * Receives a bitmap that Glide loaded for a GradeImageView and shows it in the main image. It then
 * sets the background image from the view's grade, clearing the background when no grade is set.
 */
package kr.co.weltalio.amasia.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class GradeImageTarget extends SimpleTarget<Bitmap> {

    final GradeImageView view;

    GradeImageTarget(GradeImageView view) {
        super();

        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        view.mainImageView.setImageBitmap(resource);

        Drawable background = (view.grade == null) ? null : view.grade.getBackgroundDrawable(view.getContext());
        view.backgroundImageView.setImageDrawable(background);
    }

}
