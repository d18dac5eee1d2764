/*
 * Binds the views of one background grid cell into the adapter's ViewHolder and clears them again
 * on unbind. The constructor looks up six required child views by id; each lookup fails with the
 * quoted field name if its view is missing or has the wrong type. It also loads the two
 * plus-button drawables from the cell's context. unbind may run only once.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMSquareRelativeLayout;

public class ProfileBackgroundImageChangeActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileBackgroundImageChangeActivity.Adapter.ViewHolder target;

  @UiThread
  public ProfileBackgroundImageChangeActivity$Adapter$ViewHolder_ViewBinding(
      ProfileBackgroundImageChangeActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", AMSquareRelativeLayout.class);
    target.addedLayout = Utils.findRequiredViewAsType(source, R.id.added_layout, "field 'addedLayout'", AMSquareRelativeLayout.class);
    target.plusBtn = Utils.findRequiredViewAsType(source, R.id.plus_btn, "field 'plusBtn'", ImageButton.class);
    target.flagBtn = Utils.findRequiredViewAsType(source, R.id.flag_btn, "field 'flagBtn'", ImageButton.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);

    // The two drawables come from the cell's own context, and unbind leaves them set; only the
    // view fields are cleared.
    Context context = source.getContext();
    target.plusB = ContextCompat.getDrawable(context, R.drawable.selector_bgalbum_plus_b);
    target.plusG = ContextCompat.getDrawable(context, R.drawable.selector_bgalbum_plus_g);
  }

  @Override
  public void unbind() {
    ProfileBackgroundImageChangeActivity.Adapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.addedLayout = null;
    target.plusBtn = null;
    target.flagBtn = null;
    target.deleteBtn = null;
    target.imageView = null;
  }
}
