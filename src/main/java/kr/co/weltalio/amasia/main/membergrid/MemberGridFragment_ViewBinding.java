/*
 * Looks up the fragment's views in the inflated layout, assigns them to the fragment's fields and
 * wires the all-events button; unbind reverses all of this. The findRequired calls throw if an id
 * is missing or a view has the wrong type, so a layout without any of these ids fails at bind
 * time. Binding must happen after inflation and before the fragment reads these fields, and unbind
 * may run once.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import kr.co.weltalio.amasia.R;

public class MemberGridFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private MemberGridFragment target;

  /**
   * Kept so unbind can remove the button's click listener.
   */
  private View allEventBtnView;

  @UiThread
  public MemberGridFragment_ViewBinding(final MemberGridFragment target, View source) {
    this.target = target;

    View view;
    target.bannerCurrentTextView = Utils.findRequiredViewAsType(source, R.id.bannerCurrentTextView, "field 'bannerCurrentTextView'", TextView.class);
    target.bannerTotalTextView = Utils.findRequiredViewAsType(source, R.id.bannerTotalTextView, "field 'bannerTotalTextView'", TextView.class);
    target.recommendUserView = Utils.findRequiredView(source, R.id.recommendUserItem, "field 'recommendUserView'");
    target.notiTextView = Utils.findRequiredViewAsType(source, R.id.notiTextView, "field 'notiTextView'", TextView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'bannerViewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'refreshLayout'", SwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.allEventBtn, "method 'onClickAllEvents'");
    allEventBtnView = view;
    view.setOnClickListener(new AllEventsClickListener(this, target));
    // The argument order fixes the cell indices: categoryView[i] is item i, 17 cells in all, and
    // the fragment relies on this mapping.
    target.categoryView = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.item0, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item1, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item2, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item3, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item4, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item5, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item6, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item7, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item8, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item9, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item10, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item11, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item12, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item13, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item14, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item15, "field 'categoryView'"),
        Utils.findRequiredView(source, R.id.item16, "field 'categoryView'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberGridFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerCurrentTextView = null;
    target.bannerTotalTextView = null;
    target.recommendUserView = null;
    target.notiTextView = null;
    target.bannerViewPager = null;
    target.refreshLayout = null;
    target.categoryView = null;

    // Removing the listener means the button no longer holds it, and through it the binding and
    // fragment.
    allEventBtnView.setOnClickListener(null);
    allEventBtnView = null;
  }
}
