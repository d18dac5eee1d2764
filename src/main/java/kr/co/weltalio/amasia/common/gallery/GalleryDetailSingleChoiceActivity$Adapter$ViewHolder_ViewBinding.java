/*
 * Looks up the image, selection overlay, order text and time text of one cell in the single-choice
 * grid and stores them in the ViewHolder; unbind sets all four back to null.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class GalleryDetailSingleChoiceActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws.
   */
  private GalleryDetailSingleChoiceActivity.Adapter.ViewHolder target;

  @UiThread
  public GalleryDetailSingleChoiceActivity$Adapter$ViewHolder_ViewBinding(GalleryDetailSingleChoiceActivity.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.order_textview, "field 'orderTextView'", TextView.class);
    // The cell layout must contain time_textview even when no time is shown, because a missing
    // view makes this lookup throw.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDetailSingleChoiceActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.selectedView = null;
    target.orderTextView = null;
    target.timeTextView = null;
  }
}
