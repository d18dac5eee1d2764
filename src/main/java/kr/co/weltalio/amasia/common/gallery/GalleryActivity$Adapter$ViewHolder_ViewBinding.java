/*
 * Looks up the three views of one album row inside the row's view and stores them in the matching
 * ViewHolder fields, then sets those fields back to null on unbind.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class GalleryActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value here marks the binding as cleared.
   */
  private GalleryActivity.Adapter.ViewHolder target;

  @UiThread
  public GalleryActivity$Adapter$ViewHolder_ViewBinding(GalleryActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with that id or the view has another type.
    target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.thumb_imageview, "field 'thumbImageView'", ImageView.class);
    target.albumNameTextView = Utils.findRequiredViewAsType(source, R.id.album_textview, "field 'albumNameTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity.Adapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImageView = null;
    target.albumNameTextView = null;
    target.countTextView = null;
  }
}
