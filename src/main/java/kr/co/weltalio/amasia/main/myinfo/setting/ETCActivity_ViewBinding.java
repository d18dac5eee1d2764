/*
 * Butter Knife binding for the account settings screen. It finds seven required views and attaches
 * to each a debouncing click listener that hands the tapped view to the activity's onClick. Each
 * view is also stored in a field so unbind can remove its listener and drop the reference.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ETCActivity_ViewBinding implements Unbinder {
  private ETCActivity target;

  /**
   * The per-view fields exist for unbind and hold no other state.
   */
  private View marketingSmsView;

  private View changePhoneView;

  private View changeEmailView;

  private View changePwView;

  private View blockView;

  private View logoutView;

  private View withdrawalView;

  @UiThread
  public ETCActivity_ViewBinding(final ETCActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the bound method in the error.
    view = Utils.findRequiredView(source, R.id.etc_marketing_sms, "method 'onClick'");
    marketingSmsView = view;
    // The debouncing listener drops clicks that arrive before the main thread has reset Butter
    // Knife's shared flag, so a double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v through lets the activity's switch on v.getId() pick the action.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etc_change_phone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etc_change_email, "method 'onClick'");
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etc_change_pw, "method 'onClick'");
    changePwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etc_block, "method 'onClick'");
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etc_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etc_withdrawal, "method 'onClick'");
    withdrawalView = view;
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
    ETCActivity target = this.target;
    // A repeated unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener before its field stops further clicks from reaching the activity.
    marketingSmsView.setOnClickListener(null);
    marketingSmsView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    changePwView.setOnClickListener(null);
    changePwView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
