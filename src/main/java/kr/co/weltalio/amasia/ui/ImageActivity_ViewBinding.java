/*
 * Connects an ImageActivity to its layout: the constructor looks up five views by id, checks each
 * against the expected widget type and stores it in the activity's fields, then attaches a click
 * listener to the close button view. unbind reverses this once, clearing the fields and detaching
 * the listener; calling it a second time throws.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ImageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ImageActivity target;

  private View xButtonView;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'imgFlag'", ImageView.class);
    target.imageText = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'imageText'", TextView.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.image_back_view, "field 'bgView'", RelativeLayout.class);
    target.imageNavibar = Utils.findRequiredViewAsType(source, R.id.image_image_navibar, "field 'imageNavibar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_x_btn, "method 'clickedXbtn'");
    // Kept in a field so unbind can later detach the listener from this same view.
    xButtonView = view;
    view.setOnClickListener(new ImageCloseClickListener(this, target));
  }

    @Override
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.imgFlag = null;
    target.imageText = null;
    target.bgView = null;
    target.imageNavibar = null;

    xButtonView.setOnClickListener(null);
    xButtonView = null;
  }
}
