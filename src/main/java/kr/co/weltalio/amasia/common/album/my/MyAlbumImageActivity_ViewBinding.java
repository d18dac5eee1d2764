/*
 * View binding for MyAlbumImageActivity. The constructor looks up required views in source, writes
 * them into the activity's package-private fields and attaches the click actions; unbind clears
 * the fields and listeners again.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

/**
 * Binds the pager and counter of activity_my_album_image and routes the close and delete clicks.
 */
public class MyAlbumImageActivity_ViewBinding implements Unbinder {
  private MyAlbumImageActivity target;

  private View closeBtnView;

  private View deleteBtnView;

  @UiThread
  public MyAlbumImageActivity_ViewBinding(MyAlbumImageActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or of the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
    // The method name in the description is used only in the error message if the view is missing.
    closeBtnView = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
    closeBtnView.setOnClickListener(new CloseBtnAction(this, target));
    deleteBtnView = Utils.findRequiredView(source, R.id.delete_btn, "method 'onClickDeleteBtn'");
    deleteBtnView.setOnClickListener(new DeleteBtnAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.viewPager = null;
    target.countTextView = null;

    // Removing the listeners drops the views' references to CloseBtnAction and DeleteBtnAction,
    // which hold the activity.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
