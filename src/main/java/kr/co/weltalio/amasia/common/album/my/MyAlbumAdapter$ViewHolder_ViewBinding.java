/*
 * Binds the nine views of one album grid item to the fields of MyAlbumAdapter.ViewHolder by
 * looking each one up by id in the item view. unbind sets the same fields back to null. No
 * listeners are set here, because MyAlbumAdapter puts the click listener on the whole item view.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

/**
 * ButterKnife.bind in ViewHolder finds this class by the holder's binary class name plus
 * _ViewBinding, which is why the name contains a dollar sign.
 */
public class MyAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyAlbumAdapter.ViewHolder target;

    @UiThread
    public MyAlbumAdapter$ViewHolder_ViewBinding(MyAlbumAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when its id is missing from the item layout or
        // has another type, so the layout must contain all nine views.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.newImageView = Utils.findRequiredViewAsType(source, R.id.new_imageview, "field 'newImageView'", ImageView.class);
        target.videoImageView = Utils.findRequiredViewAsType(source, R.id.video_imageview, "field 'videoImageView'", ImageView.class);
        target.waitingTextView = Utils.findRequiredViewAsType(source, R.id.waiting_textview, "field 'waitingTextView'", TextView.class);
        target.rejectedTextView = Utils.findRequiredViewAsType(source, R.id.rejeted_textview, "field 'rejectedTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
        target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
        target.likeTextView = Utils.findRequiredViewAsType(source, R.id.like_textview, "field 'likeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAlbumAdapter.ViewHolder target = this.target;

        // After this, ViewHolder.bind would fail on the null views, so unbind only applies once
        // the holder is no longer shown.
        target.imageView = null;
        target.newImageView = null;
        target.videoImageView = null;
        target.waitingTextView = null;
        target.rejectedTextView = null;
        target.dateTextView = null;
        target.countTextView = null;
        target.pinTextView = null;
        target.likeTextView = null;
    }
}
