/*
 * Binds NewVideoAlbumActivity's views from its layout. The constructor looks up the delete, add,
 * thumbnail and play views, stores three of them in the activity's fields and attaches debounced
 * click handlers that call deleteVideo, addVideo and playVideo. unbind reverses this exactly once,
 * nulling the activity's fields and detaching the listeners.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class NewVideoAlbumActivity_ViewBinding implements Unbinder {
  private NewVideoAlbumActivity target;

  private View videoDelBtnView;

  private View plusBtnView;

  private View playBtnView;

  @UiThread
  public NewVideoAlbumActivity_ViewBinding(final NewVideoAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.video_del_btn, "field 'videoDelBtn' and method 'deleteVideo'");
    target.videoDelBtn = Utils.castView(view, R.id.video_del_btn, "field 'videoDelBtn'", ImageButton.class);
    videoDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_btn, "field 'videoAddBtn' and method 'addVideo'");
    target.videoAddBtn = Utils.castView(view, R.id.plus_btn, "field 'videoAddBtn'", ImageButton.class);
    plusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addVideo();
      }
    });
    target.videoThumbImageview = Utils.findRequiredViewAsType(source, R.id.video_thumb_imageview, "field 'videoThumbImageview'", ImageView.class);
    // The play button has no field in the activity, only a click handler, so the view kept here is
    // the only handle for detaching it later.
    view = Utils.findRequiredView(source, R.id.play_btn, "method 'playVideo'");
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoAlbumActivity target = this.target;
    // A second unbind throws, because the first call clears target; target is copied to a local
    // first so the activity's fields can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoDelBtn = null;
    target.videoAddBtn = null;
    target.videoThumbImageview = null;

    // Removing the listeners drops the anonymous handlers, which each hold the activity.
    videoDelBtnView.setOnClickListener(null);
    videoDelBtnView = null;
    plusBtnView.setOnClickListener(null);
    plusBtnView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
  }
}
