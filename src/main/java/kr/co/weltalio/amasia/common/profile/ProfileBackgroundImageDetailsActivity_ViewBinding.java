/*
 * Binds the detail screen's pager and flag image and routes taps on the X, choice and delete
 * buttons to the activity's clicked method, which switches on the view id. Each listener passes
 * the tapped view on, so one handler serves all three buttons. unbind clears the two fields and
 * detaches the listeners, and throws if it is called twice.
 */
package kr.co.weltalio.amasia.common.profile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.CustomViewPager;

public class ProfileBackgroundImageDetailsActivity_ViewBinding implements Unbinder {
  private ProfileBackgroundImageDetailsActivity target;

  private View xBtnView;

  private View choiceView;

  private View deleteView;

  @UiThread
  public ProfileBackgroundImageDetailsActivity_ViewBinding(final ProfileBackgroundImageDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.flagImg = Utils.findRequiredViewAsType(source, R.id.image_detail_flag_btn, "field 'flagImg'", ImageView.class);
    // These three buttons get no activity field, so the binding keeps them itself for unbind to
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.image_detail_x_btn, "method 'clicked'");
    xBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and clicked uses its id to pick the action.
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_detail_choice, "method 'clicked'");
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_detail_delete, "method 'clicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileBackgroundImageDetailsActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.flagImg = null;

    xBtnView.setOnClickListener(null);
    xBtnView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
