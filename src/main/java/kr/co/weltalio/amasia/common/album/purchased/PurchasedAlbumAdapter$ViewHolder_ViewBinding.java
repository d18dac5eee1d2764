/*
 * ButterKnife binding for the purchased album row holder. The constructor looks up eleven views in
 * the inflated row by id and stores them in the holder's fields, and unbind clears them again. A
 * binding serves one holder, and once unbind has run it refuses a second call.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PurchasedAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchasedAlbumAdapter.ViewHolder target;

  @UiThread
  public PurchasedAlbumAdapter$ViewHolder_ViewBinding(PurchasedAlbumAdapter.ViewHolder target,
      View source) {
    // target is kept only so unbind can find the holder to clear.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the row lacks the id or
    // holds a view of another type, so the layout and the holder must change together.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_imageview, "field 'userImageView'", ImageView.class);
    target.newImageView = Utils.findRequiredViewAsType(source, R.id.new_imageview, "field 'newImageView'", ImageView.class);
    target.videoImageView = Utils.findRequiredViewAsType(source, R.id.video_imageview, "field 'videoImageView'", ImageView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_imageview, "field 'lockImageView'", ImageView.class);
    target.alertTextView = Utils.findRequiredViewAsType(source, R.id.alert_textview, "field 'alertTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
    target.timeBackground = Utils.findRequiredViewAsType(source, R.id.time_background, "field 'timeBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedAlbumAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.imageView = null;
    target.userImageView = null;
    target.newImageView = null;
    target.videoImageView = null;
    target.lockImageView = null;
    target.alertTextView = null;
    target.dateTextView = null;
    target.nameTextView = null;
    target.timeTextView = null;
    target.countTextView = null;
    target.timeBackground = null;
  }
}
