/*
 * Butter Knife binding for the support screen. It finds seven required views in the layout and
 * gives each a debouncing click listener that calls the activity's single onClick with the tapped
 * view. The views are kept in fields only so unbind can detach those listeners and drop the
 * references.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class CSActivity_ViewBinding implements Unbinder {
  private CSActivity target;

  /**
   * One field per bound view, each set in the constructor and cleared in unbind.
   */
  private View noticeView;

  private View faqView;

  private View feedbackView;

  private View useClauseView;

  private View privateInfoClauseView;

  private View gpsClauseView;

  private View checkUpdateView;

  @UiThread
  public CSActivity_ViewBinding(final CSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cs_notice, "method 'onClick'");
    noticeView = view;
    // Butter Knife's debouncing listeners share one enabled flag, so after a click, further clicks
    // on any of them are dropped until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity tells the entries apart by v.getId(), so each listener passes the view
        // through unchanged.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_faq, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_use_clause, "method 'onClick'");
    useClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_private_info_clause, "method 'onClick'");
    privateInfoClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_gps_clause, "method 'onClick'");
    gpsClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_check_update, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener stops later clicks from reaching the activity.
    noticeView.setOnClickListener(null);
    noticeView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    useClauseView.setOnClickListener(null);
    useClauseView = null;
    privateInfoClauseView.setOnClickListener(null);
    privateInfoClauseView = null;
    gpsClauseView.setOnClickListener(null);
    gpsClauseView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
