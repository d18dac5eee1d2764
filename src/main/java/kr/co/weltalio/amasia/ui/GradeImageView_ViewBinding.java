/*
 * Binds the background and main image views of a GradeImageView from the child view that initViews
 * inflates, and nulls them on unbind. A missing id or a wrong view type makes the constructor
 * throw, and a second unbind throws too.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class GradeImageView_ViewBinding implements Unbinder {
  private GradeImageView target;

  @UiThread
  public GradeImageView_ViewBinding(GradeImageView target, View source) {
    this.target = target;

    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_imageview, "field 'backgroundImageView'", ImageView.class);
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.main_imageview, "field 'mainImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GradeImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.mainImageView = null;
  }
}
