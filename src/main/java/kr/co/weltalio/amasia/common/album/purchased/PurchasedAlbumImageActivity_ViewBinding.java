/*
 * ButterKnife binding for the album image viewer. The constructor looks up the pager, text views,
 * bars, flag and like button by id, and attaches debounced click listeners that forward to the
 * like, close, talk and star handlers. It also loads the two like-button drawables. The clicked
 * views are kept in fields so that unbind can detach their listeners after clearing the activity's
 * view fields.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.CustomViewPager;

public class PurchasedAlbumImageActivity_ViewBinding implements Unbinder {
  private PurchasedAlbumImageActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity has the likeBtn field but none for
   * the other three views.
   */
  private View likeView;
  private View closeView;
  private View talkView;
  private View starView;

  @UiThread
  public PurchasedAlbumImageActivity_ViewBinding(final PurchasedAlbumImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
    target.dueTextView = Utils.findRequiredViewAsType(source, R.id.due_textview, "field 'dueTextView'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.flag_imageview, "field 'flagImageView'", ImageView.class);
    // The like button is both a field and a click target, so it is found once and then cast; a
    // missing id or a wrong type fails with the given description.
    view = Utils.findRequiredView(source, R.id.like_btn, "field 'likeBtn' and method 'onClickLikeBtn'");
    target.likeBtn = Utils.castView(view, R.id.like_btn, "field 'likeBtn'", ImageButton.class);
    likeView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a rapid double press
    // does not send two like requests.
    likeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLikeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
    closeView = view;
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_btn, "method 'onClickTalkBtn'");
    talkView = view;
    talkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTalkBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.star_btn, "method 'onClickStarBtn'");
    starView = view;
    starView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStarBtn();
      }
    });
    // The drawables are loaded with the source view's context; the activity reads isLikedDrawable
    // in onCreate.
    Context context = source.getContext();
    target.isLikedDrawable = ContextCompat.getDrawable(context, R.drawable.btn_album_mygallery_view_like_on);
    target.isUnlikedDrawable = ContextCompat.getDrawable(context, R.drawable.btn_album_mygallery_view_like);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedAlbumImageActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.countTextView = null;
    target.dueTextView = null;
    target.topView = null;
    target.bottomView = null;
    target.flagImageView = null;
    target.likeBtn = null;

    // Listeners are removed before the views are dropped, so the detached views no longer call
    // into the activity.
    likeView.setOnClickListener(null);
    likeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    starView.setOnClickListener(null);
    starView = null;
  }
}
