/*
 * Binds NotiSettingActivity's annotated fields to views in its layout and to two drawables, and
 * clears the view fields again on unbind. The constructor fills each array in a fixed order, and
 * that order is the index convention the activity uses for its preference values. A single unbind
 * is allowed per binding.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.SwitchButton;

/**
 * Holds the target activity until unbind, and uses null as the marker that the bindings are gone.
 */
public class NotiSettingActivity_ViewBinding implements Unbinder {
  private NotiSettingActivity target;

  /**
   * Must run on the UI thread, and only after the layout that holds these ids has been inflated
   * into source.
   */
  @UiThread
  public NotiSettingActivity_ViewBinding(NotiSettingActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with a message naming the field if the id is
    // missing or the view has another type.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    // Element order must match section2views and both checkbox arrays, because the activity pairs
    // rows and checkboxes by index.
    target.section1views = Utils.arrayOf(new LinearLayout[] { 
             Utils.findRequiredViewAsType(source, R.id.noti_setting_sound_vibe, "field 'section1views'", LinearLayout.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_sound, "field 'section1views'", LinearLayout.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_vibe, "field 'section1views'", LinearLayout.class)
     });
    target.section2views = Utils.arrayOf(new LinearLayout[] { 
             Utils.findRequiredViewAsType(source, R.id.noti_setting_from_msg, "field 'section2views'", LinearLayout.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_from, "field 'section2views'", LinearLayout.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_no, "field 'section2views'", LinearLayout.class)
     });
    target.section1checkboxes = Utils.arrayOf(new ImageView[] { 
             Utils.findRequiredViewAsType(source, R.id.noti_setting_sound_vibe_img, "field 'section1checkboxes'", ImageView.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_sound_img, "field 'section1checkboxes'", ImageView.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_vibe_img, "field 'section1checkboxes'", ImageView.class)
     });
    target.section2checkboxes = Utils.arrayOf(new ImageView[] { 
             Utils.findRequiredViewAsType(source, R.id.noti_setting_from_msg_img, "field 'section2checkboxes'", ImageView.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_from_img, "field 'section2checkboxes'", ImageView.class)
            ,Utils.findRequiredViewAsType(source, R.id.noti_setting_no_img, "field 'section2checkboxes'", ImageView.class)
     });
    // The drawables are loaded through the source view's context, so they follow that context's
    // theme and resources.
    target.onImage = ContextCompat.getDrawable(source.getContext(), R.drawable.icon_mypage_select_on);
    target.offImage = ContextCompat.getDrawable(source.getContext(), R.drawable.icon_mypage_select);
  }

  /**
   * Subclasses overriding this must call super so the view fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotiSettingActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; onImage and offImage stay on the activity.
    target.switchBtn = null;
    target.bottomView = null;
    target.section1views = null;
    target.section2views = null;
    target.section1checkboxes = null;
    target.section2checkboxes = null;
  }
}
