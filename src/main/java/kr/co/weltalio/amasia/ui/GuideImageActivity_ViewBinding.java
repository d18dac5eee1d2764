/*
 * Binds the guide's ViewPager from the layout and throws if it is missing or of another type.
 * unbind nulls the pager, and a second unbind throws because target is already cleared.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class GuideImageActivity_ViewBinding implements Unbinder {
  private GuideImageActivity target;

  @UiThread
  public GuideImageActivity_ViewBinding(GuideImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
