/*
 * Wires a CouponBuyActivity's fields to the views found under a source view, sends clicks from
 * four buttons to its OnClickeBtn handler, and undoes both in unbind. The constructor looks up
 * each required view by id and casts it where the field has a widget type. For every view that
 * gets a click listener, it also keeps a private reference so unbind can detach that listener
 * later. unbind nulls the activity's fields, then clears and drops the four listeners, and it
 * works only once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class CouponBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CouponBuyActivity target;

  /**
   * Kept only so unbind can remove this button's click listener; the same holds for the three view
   * fields below.
   */
  private View lowPriceRankingBtnView;

  private View heightRankingBtnView;

  private View hotRankingBtnView;

  private View topBtnView;

  @UiThread
  public CouponBuyActivity_ViewBinding(final CouponBuyActivity target, View source) {
    this.target = target;

    View view;
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.coupon_pin, "field 'pinTextView'", TextView.class);
    target.couponeListView = Utils.findRequiredViewAsType(source, R.id.coupon_listview, "field 'couponeListView'", ListView.class);
    // One lookup serves three uses: cast into the typed field, kept for unbind, and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.coupon_hot_ranking_btn, "field 'hotRankingBtn' and method 'OnClickeBtn'");
    target.hotRankingBtn = Utils.castView(view, R.id.coupon_hot_ranking_btn, "field 'hotRankingBtn'", Button.class);
    hotRankingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons call the same handler, so OnClickeBtn has to tell them apart by the
        // clicked view's id.
        target.OnClickeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_height_ranking_btn, "field 'heightRankingBtn' and method 'OnClickeBtn'");
    target.heightRankingBtn = Utils.castView(view, R.id.coupon_height_ranking_btn, "field 'heightRankingBtn'", Button.class);
    heightRankingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_low_price_ranking_btn, "field 'lowPriceRankingBtn' and method 'OnClickeBtn'");
    target.lowPriceRankingBtn = Utils.castView(view, R.id.coupon_low_price_ranking_btn, "field 'lowPriceRankingBtn'", Button.class);
    lowPriceRankingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickeBtn(v);
      }
    });
    // These divider lines are stored as plain Views, so they need no cast and get no listener.
    target.hotBtnLine = Utils.findRequiredView(source, R.id.coupon_hot_btn_line, "field 'hotBtnLine'");
    target.heightBtnLine = Utils.findRequiredView(source, R.id.coupon_height_btn_line, "field 'heightBtnLine'");
    target.priceBtnLine = Utils.findRequiredView(source, R.id.coupon_price_btn_line, "field 'priceBtnLine'");
    // The top button is not stored on the activity; it is only looked up for its listener and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.coupon_top_btn, "method 'OnClickeBtn'");
    topBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickeBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponBuyActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinTextView = null;
    target.couponeListView = null;
    target.hotRankingBtn = null;
    target.heightRankingBtn = null;
    target.lowPriceRankingBtn = null;
    target.hotBtnLine = null;
    target.heightBtnLine = null;
    target.priceBtnLine = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    hotRankingBtnView.setOnClickListener(null);
    hotRankingBtnView = null;
    heightRankingBtnView.setOnClickListener(null);
    heightRankingBtnView = null;
    lowPriceRankingBtnView.setOnClickListener(null);
    lowPriceRankingBtnView = null;
    topBtnView.setOnClickListener(null);
    topBtnView = null;
  }
}
