/*
 * Wires OpenAlbumActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's package-private fields and attaches a click listener to each
 * clickable view. It also reads colors and drawables from the context of source. The description
 * strings name the field or activity method each view belongs to. unbind undoes this: it clears
 * the view fields and removes every listener.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class OpenAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked first, so a second unbind throws instead of running again.
   */
  private OpenAlbumActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View backButtonView;

  private View moreBtnView;

  private View profileLayoutView;

  private View naviBtnView;

  private View oldestView;

  private View newestView;

  private View sortAllView;

  private View sortPurchasedView;

  private View sortExpiredView;

  @UiThread
  public OpenAlbumActivity_ViewBinding(final OpenAlbumActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout, so no field is
    // left null.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.oldestImageView = Utils.findRequiredViewAsType(source, R.id.oldest_img, "field 'oldestImageView'", ImageView.class);
    target.newestImageView = Utils.findRequiredViewAsType(source, R.id.newest_img, "field 'newestImageView'", ImageView.class);
    // The back button is both a field and a click target, so it is found once as a plain view and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backBtnText' and method 'onClickBackBtn'");
    target.backBtnText = Utils.castView(view, R.id.back_button, "field 'backBtnText'", Button.class);
    backButtonView = view;
    // Like every listener here, it is built with this binding and the target activity.
    view.setOnClickListener(new BackClickListener(this, target));
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyHintView = Utils.findRequiredView(source, R.id.empty_hint_view, "field 'emptyHintView'");
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textview, "field 'nameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_btn, "method 'onClickMoreBtn'");
    moreBtnView = view;
    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.profile_layout, "method 'onClickProfile'");
    profileLayoutView = view;
    view.setOnClickListener(new ProfileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.navi_btn, "method 'onClickNaviBtn'");
    naviBtnView = view;
    view.setOnClickListener(new NaviClickListener(this, target));
    // oldest and newest are the rows that are tapped to sort; oldest_img and newest_img above are
    // the icons the activity swaps.
    view = Utils.findRequiredView(source, R.id.oldest, "method 'onClickSortByOldest'");
    oldestView = view;
    view.setOnClickListener(new SortOldestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.newest, "method 'onClickSortByNewest'");
    newestView = view;
    view.setOnClickListener(new SortNewestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sort_all_view, "method 'sortAll'");
    sortAllView = view;
    view.setOnClickListener(new SortAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sort_purchased_view, "method 'sortPurchased'");
    sortPurchasedView = view;
    view.setOnClickListener(new SortPurchasedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sort_expired_view, "method 'sortExpired'");
    sortExpiredView = view;
    view.setOnClickListener(new SortExpiredClickListener(this, target));
    // The three filter chips are looked up again here for the arrays. Their order, all then
    // purchased then expired, fixes indices 0 to 2 for sortAll, sortPurchased, sortExpired and the
    // filterAlbums options.
    target.sortViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.sort_all_view, "field 'sortViews'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.sort_purchased_view, "field 'sortViews'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.sort_expired_view, "field 'sortViews'", RelativeLayout.class));
    target.sortTextViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.sort_all_textview, "field 'sortTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sort_purchased_textview, "field 'sortTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sort_expired_textview, "field 'sortTextViews'", TextView.class));
    target.sortImageViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.sort_all_imageview, "field 'sortImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.sort_purchased_imageview, "field 'sortImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.sort_expired_imageview, "field 'sortImageViews'", ImageView.class));

    // Read once at bind time: onImage and offImage mark the chosen sort order, and check and
    // uncheck mark the chosen filter chip.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.greyColor = ContextCompat.getColor(context, R.color.greyish_brown);
    target.onImage = ContextCompat.getDrawable(context, R.drawable.icon_mypage_select_on);
    target.offImage = ContextCompat.getDrawable(context, R.drawable.icon_mypage_select);
    target.uncheck = ContextCompat.getDrawable(context, R.drawable.icon_album_menu_select);
    target.check = ContextCompat.getDrawable(context, R.drawable.icon_album_menu_select_on);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this binding's own
    // reference is dropped.
    OpenAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color and drawable fields stay set on the activity.
    target.drawer = null;
    target.recyclerView = null;
    target.oldestImageView = null;
    target.newestImageView = null;
    target.backBtnText = null;
    target.emptyView = null;
    target.emptyHintView = null;
    target.profileImageView = null;
    target.nameTextView = null;
    target.sortViews = null;
    target.sortTextViews = null;
    target.sortImageViews = null;

    // Removing each listener releases it from its view; each listener was built with this binding
    // and the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
    naviBtnView.setOnClickListener(null);
    naviBtnView = null;
    oldestView.setOnClickListener(null);
    oldestView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    sortAllView.setOnClickListener(null);
    sortAllView = null;
    sortPurchasedView.setOnClickListener(null);
    sortPurchasedView = null;
    sortExpiredView.setOnClickListener(null);
    sortExpiredView = null;
  }
}
