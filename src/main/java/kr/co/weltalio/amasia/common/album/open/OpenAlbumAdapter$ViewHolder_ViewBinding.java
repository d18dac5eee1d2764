/*
 * Wires one list row's views and icons into an OpenAlbumAdapter.ViewHolder. The constructor looks
 * up each view by id in the row layout and loads the four status drawables from the row's context,
 * and unbind clears the view fields again. The holder's constructor triggers this through
 * ButterKnife.bind, so every field is set before the adapter binds any data.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class OpenAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null in unbind so that a second unbind can be detected.
   */
  private OpenAlbumAdapter.ViewHolder target;

  @UiThread
  public OpenAlbumAdapter$ViewHolder_ViewBinding(OpenAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. The string names the field in the error the library raises when
    // the id is absent or holds another view type, so a layout change fails here when the row is
    // created rather than later at bind time.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.purchasedImageView = Utils.findRequiredViewAsType(source, R.id.purchased_imageview, "field 'purchasedImageView'", ImageView.class);
    target.newImageView = Utils.findRequiredViewAsType(source, R.id.new_imageview, "field 'newImageView'", ImageView.class);
    target.videoImageView = Utils.findRequiredViewAsType(source, R.id.video_imageview, "field 'videoImageView'", ImageView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_imageview, "field 'lockImageView'", ImageView.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
    target.likeTextView = Utils.findRequiredViewAsType(source, R.id.like_textview, "field 'likeTextView'", TextView.class);
    target.alertTextView = Utils.findRequiredViewAsType(source, R.id.alert_textview, "field 'alertTextView'", TextView.class);
    target.timeBackground = Utils.findRequiredViewAsType(source, R.id.time_background, "field 'timeBackground'", LinearLayout.class);

    // The drawables are loaded once per holder and stored on it, so each later bind reuses them
    // instead of reading resources again.
    Context context = source.getContext();
    target.statusOpenDrawable = ContextCompat.getDrawable(context, R.drawable.icon_album_mygallery_open);
    target.statusPurchasedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_album_mygallery_purchase);
    target.unavailableDrawable = ContextCompat.getDrawable(context, R.drawable.icon_album_purchasealbum_lock);
    target.availableDrawable = ContextCompat.getDrawable(context, R.drawable.icon_album_purchasealbum_unlock);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAlbumAdapter.ViewHolder target = this.target;
    // A second call throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the four drawables stay on the holder.
    target.imageView = null;
    target.purchasedImageView = null;
    target.newImageView = null;
    target.videoImageView = null;
    target.lockImageView = null;
    target.statusImageView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.countTextView = null;
    target.pinTextView = null;
    target.likeTextView = null;
    target.alertTextView = null;
    target.timeBackground = null;
  }
}
