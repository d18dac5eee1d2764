/*
 * Connects PurchasedAlbumActivity to its layout. The constructor finds each required view by id,
 * keeps the clickable ones in fields and gives each a listener that calls the matching activity
 * method. It also fills the three sort arrays and loads colors and drawables from the view's
 * context. unbind reverses this by clearing the activity's view fields and every listener set
 * here. An instance serves one activity, and unbind can succeed only once.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PurchasedAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that rejects a second
   * unbind.
   */
  private PurchasedAlbumActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View moreBtnView;

  private View naviBtnView;

  private View backButtonView;

  private View oldestView;

  private View newestView;

  private View sortAllView;

  private View sortPurchasedView;

  private View sortExpiredView;

  private View deleteAllView;

  @UiThread
  public PurchasedAlbumActivity_ViewBinding(final PurchasedAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
    // type, so a layout mismatch fails at bind time instead of surfacing later as a null.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.oldestImageView = Utils.findRequiredViewAsType(source, R.id.oldest_img, "field 'oldestImageView'", ImageView.class);
    target.newestImageView = Utils.findRequiredViewAsType(source, R.id.newest_img, "field 'newestImageView'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // The description names the target method and appears only in the error raised for a missing
    // view.
    view = Utils.findRequiredView(source, R.id.more_btn, "method 'onClickMoreBtn'");
    moreBtnView = view;
    view.setOnClickListener(new MoreButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.navi_btn, "method 'onClickNaviBtn'");
    naviBtnView = view;
    view.setOnClickListener(new NaviBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBackBtn'");
    backButtonView = view;
    view.setOnClickListener(new BackBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.oldest, "method 'onClickSortByOldest'");
    oldestView = view;
    view.setOnClickListener(new SortByOldestListener(this, target));
    view = Utils.findRequiredView(source, R.id.newest, "method 'onClickSortByNewest'");
    newestView = view;
    view.setOnClickListener(new SortByNewestListener(this, target));
    // sort_all_view is a click target here and also element 0 of sortViews below; the same holds
    // for the purchased and expired views.
    view = Utils.findRequiredView(source, R.id.sort_all_view, "method 'sortAll'");
    sortAllView = view;
    view.setOnClickListener(new SortAllListener(this, target));
    view = Utils.findRequiredView(source, R.id.sort_purchased_view, "method 'sortPurchased'");
    sortPurchasedView = view;
    view.setOnClickListener(new SortPurchasedListener(this, target));
    view = Utils.findRequiredView(source, R.id.sort_expired_view, "method 'sortExpired'");
    sortExpiredView = view;
    view.setOnClickListener(new SortExpiredListener(this, target));
    view = Utils.findRequiredView(source, R.id.delete_all, "method 'deleteAll'");
    deleteAllView = view;
    view.setOnClickListener(new DeleteAllListener(this, target));

    // The element order all, purchased, expired is the 0, 1, 2 indexing used by sortAll,
    // sortPurchased and sortExpired and by applySort's codes.
    target.sortViews = Utils.arrayOf(new RelativeLayout[] {Utils.findRequiredViewAsType(source, R.id.sort_all_view, "field 'sortViews'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.sort_purchased_view, "field 'sortViews'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.sort_expired_view, "field 'sortViews'", RelativeLayout.class)});
    target.sortTextViews = Utils.arrayOf(new TextView[] {Utils.findRequiredViewAsType(source, R.id.sort_all_textview, "field 'sortTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sort_purchased_textview, "field 'sortTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sort_expired_textview, "field 'sortTextViews'", TextView.class)});
    target.sortImageViews = Utils.arrayOf(new ImageView[] {Utils.findRequiredViewAsType(source, R.id.sort_all_imageview, "field 'sortImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.sort_purchased_imageview, "field 'sortImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.sort_expired_imageview, "field 'sortImageViews'", ImageView.class)});

    // Colors and drawables are resolved once at bind time, and the sort methods reuse the same
    // Drawable instances for every selection.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.greyColor = ContextCompat.getColor(context, R.color.greyish_brown);
    target.onImage = ContextCompat.getDrawable(context, R.drawable.icon_mypage_select_on);
    target.offImage = ContextCompat.getDrawable(context, R.drawable.icon_mypage_select);
    target.uncheck = ContextCompat.getDrawable(context, R.drawable.icon_album_menu_select);
    target.check = ContextCompat.getDrawable(context, R.drawable.icon_album_menu_select_on);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedAlbumActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.recyclerView = null;
    target.oldestImageView = null;
    target.newestImageView = null;
    target.emptyView = null;
    target.sortViews = null;
    target.sortTextViews = null;
    target.sortImageViews = null;

    // Each listener holds the activity, so clearing them removes the references the views would
    // otherwise keep.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    naviBtnView.setOnClickListener(null);
    naviBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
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
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
