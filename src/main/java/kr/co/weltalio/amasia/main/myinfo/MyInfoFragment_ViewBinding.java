/*
 * Binds MyInfoFragment's views from its inflated layout and wires its click listeners, then undoes
 * all of it in unbind. The constructor looks up each id in source and stores the result in a field
 * of the fragment. For clickable views it also keeps the view in a private field here, so unbind
 * can detach the listener. Every listener gets this binding and the fragment. Construction must
 * run on the UI thread, and unbind may run once: a second call throws.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; clearing it is what makes a second unbind fail.
   */
  private MyInfoFragment target;

  /**
   * These seven fields exist only so unbind can remove the click listeners; the edit_msg_btn,
   * edit_background_btn, style_btn and profile_img_edit_btn views have no field in the fragment
   * and are held only here.
   */
  private View viewBackgroundImage;

  private View viewProfileImage;

  private View viewEditLocation;

  private View viewEditMsg;

  private View viewEditBackground;

  private View viewStyle;

  private View viewProfileImgEdit;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when an id is
    // missing from the layout, and castView fails the same way on a wrong widget type, so every id
    // here must exist with the stated type.
    target.settingContainer = Utils.findRequiredViewAsType(source, R.id.setting_container, "field 'settingContainer'", RelativeLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", FrameLayout.class);
    // A view that is both a field and a click target is found once and cast for the field, and the
    // same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.background_imageview, "field 'backgroundImageView' and method 'onClickImage'");
    target.backgroundImageView = Utils.castView(view, R.id.background_imageview, "field 'backgroundImageView'", ImageView.class);
    viewBackgroundImage = view;
    view.setOnClickListener(new ImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.profile_imageview, "field 'profileImageView' and method 'onClickImage'");
    target.profileImageView = Utils.castView(view, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
    viewProfileImage = view;
    view.setOnClickListener(new ImageTapListener(this, target));
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.gender_imageview, "field 'genderImageView'", ImageView.class);
    target.profileMsgTextView = Utils.findRequiredViewAsType(source, R.id.profile_message_textview, "field 'profileMsgTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.id_textview, "field 'idTextView'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.location_imageview, "field 'locationImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_location_btn, "field 'locationImageButton' and method 'onClickCommon'");
    target.locationImageButton = Utils.castView(view, R.id.edit_location_btn, "field 'locationImageButton'", ImageButton.class);
    viewEditLocation = view;
    view.setOnClickListener(new CommonClickListener(this, target));
    target.paymentContainerView = Utils.findRequiredViewAsType(source, R.id.myinfo_payment_container, "field 'paymentContainerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_msg_btn, "method 'onClickCommon'");
    viewEditMsg = view;
    view.setOnClickListener(new CommonTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_background_btn, "method 'onClickCommon'");
    viewEditBackground = view;
    view.setOnClickListener(new CommonPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.style_btn, "method 'onClickCommon'");
    viewStyle = view;
    view.setOnClickListener(new CommonSelectListener(this, target));
    view = Utils.findRequiredView(source, R.id.profile_img_edit_btn, "method 'onClickCommon'");
    viewProfileImgEdit = view;
    view.setOnClickListener(new CommonHoldListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // The fragment reference is cleared before anything else, so a repeat call throws right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment holds no references to these views after unbind;
    // fragment code that reads them afterwards gets null.
    target.settingContainer = null;
    target.bottomContainer = null;
    target.backgroundImageView = null;
    target.profileImageView = null;
    target.genderImageView = null;
    target.profileMsgTextView = null;
    target.nameTextView = null;
    target.idTextView = null;
    target.ageTextView = null;
    target.locationTextView = null;
    target.locationImageView = null;
    target.locationImageButton = null;
    target.paymentContainerView = null;

    // Listeners are removed as well, since each one holds this binding and the fragment, and the
    // views could otherwise keep them reachable.
    viewBackgroundImage.setOnClickListener(null);
    viewBackgroundImage = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewEditLocation.setOnClickListener(null);
    viewEditLocation = null;
    viewEditMsg.setOnClickListener(null);
    viewEditMsg = null;
    viewEditBackground.setOnClickListener(null);
    viewEditBackground = null;
    viewStyle.setOnClickListener(null);
    viewStyle = null;
    viewProfileImgEdit.setOnClickListener(null);
    viewProfileImgEdit = null;
  }
}
