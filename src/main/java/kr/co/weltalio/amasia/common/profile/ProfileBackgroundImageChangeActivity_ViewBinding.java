/*
 * Binds ProfileBackgroundImageChangeActivity's grid and video-section views and wires its three
 * video buttons. Each required lookup fails with the quoted field or method name if its view is
 * missing. The delete, add and play buttons call deleteVideo, addVideo and playVideo through
 * debounced listeners. unbind clears the fields, detaches those three listeners, and may run only
 * once.
 */
package kr.co.weltalio.amasia.common.profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ProfileBackgroundImageChangeActivity_ViewBinding implements Unbinder {
  private ProfileBackgroundImageChangeActivity target;

  private View videoDelBtnView;

  private View videoAddBtnView;

  private View playBtnView;

  @UiThread
  public ProfileBackgroundImageChangeActivity_ViewBinding(final ProfileBackgroundImageChangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The delete button is both stored in an activity field and given a listener, and the view is
    // also kept in videoDelBtnView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.video_del_btn, "field 'videoDelBtn' and method 'deleteVideo'");
    target.videoDelBtn = Utils.castView(view, R.id.video_del_btn, "field 'videoDelBtn'", ImageButton.class);
    videoDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_video_btn, "field 'videoAddBtn' and method 'addVideo'");
    target.videoAddBtn = Utils.castView(view, R.id.plus_video_btn, "field 'videoAddBtn'", ImageButton.class);
    videoAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideo();
      }
    });
    target.videoThumbImageview = Utils.findRequiredViewAsType(source, R.id.video_thumb_imageview, "field 'videoThumbImageview'", ImageView.class);
    target.videoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
    // The play button has no field in the activity, so playBtnView is the only reference to it and
    // is used by unbind.
    view = Utils.findRequiredView(source, R.id.play_btn, "method 'playVideo'");
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileBackgroundImageChangeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.videoDelBtn = null;
    target.videoAddBtn = null;
    target.videoThumbImageview = null;
    target.videoLayout = null;

    // The listeners are removed so that the views stop holding the activity through the anonymous
    // listener classes.
    videoDelBtnView.setOnClickListener(null);
    videoDelBtnView = null;
    videoAddBtnView.setOnClickListener(null);
    videoAddBtnView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
  }
}
