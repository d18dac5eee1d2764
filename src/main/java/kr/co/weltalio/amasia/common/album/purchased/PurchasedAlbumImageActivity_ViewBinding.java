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

import butterknife.a.b_2;
import butterknife.a.d_2;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.CustomViewPager;

/**
 * Binds the viewer's fields, its four click handlers and the two like drawables.
 */
public class PurchasedAlbumImageActivity_ViewBinding implements Unbinder {
  private PurchasedAlbumImageActivity target;

  private View likeView;
  private View closeView;
  private View talkView;
  private View starView;

  @UiThread
  public PurchasedAlbumImageActivity_ViewBinding(final PurchasedAlbumImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = d_2.b(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.countTextView = d_2.b(source, R.id.count_textview, "field 'countTextView'", TextView.class);
    target.dueTextView = d_2.b(source, R.id.due_textview, "field 'dueTextView'", TextView.class);
    target.topView = d_2.b(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.bottomView = d_2.b(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.flagImageView = d_2.b(source, R.id.flag_imageview, "field 'flagImageView'", ImageView.class);
    // like_btn is both a field and a click target, so its view is looked up once and used for
    // both.
    view = d_2.a(source, R.id.like_btn, "field 'likeBtn' and method 'onClickLikeBtn'");
    target.likeBtn = d_2.a(view, R.id.like_btn, "field 'likeBtn'", ImageButton.class);
    likeView = view;
    // Each click is forwarded to the activity method that has the matching @OnClick id.
    likeView.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClickLikeBtn();
      }
    });
    view = d_2.a(source, R.id.close_btn, "method 'onClickCloseBtn'");
    closeView = view;
    closeView.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClickCloseBtn();
      }
    });
    view = d_2.a(source, R.id.talk_btn, "method 'onClickTalkBtn'");
    talkView = view;
    talkView.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClickTalkBtn();
      }
    });
    view = d_2.a(source, R.id.star_btn, "method 'onClickStarBtn'");
    starView = view;
    starView.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClickStarBtn();
      }
    });
    // Both like drawables are loaded once per binding from the source view's context.
    Context context = source.getContext();
    target.isLikedDrawable = ContextCompat.getDrawable(context, R.drawable.btn_album_mygallery_view_like_on);
    target.isUnlikedDrawable = ContextCompat.getDrawable(context, R.drawable.btn_album_mygallery_view_like);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedAlbumImageActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.countTextView = null;
    target.dueTextView = null;
    target.topView = null;
    target.bottomView = null;
    target.flagImageView = null;
    target.likeBtn = null;

    // Listeners are removed before the view references are dropped, so the buttons stop calling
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
