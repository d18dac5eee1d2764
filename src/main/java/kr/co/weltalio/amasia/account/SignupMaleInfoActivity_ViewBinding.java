/*
 * Binds SignupMaleInfoActivity's preview image and next button, and attaches click listeners to
 * the next button, the profile holder and the profile edit button. Both profile views are
 * described as calling onClickProfileImage, each through its own listener class. unbind may run
 * only once; it nulls the two fields and detaches all three listeners.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class SignupMaleInfoActivity_ViewBinding implements Unbinder {
  private SignupMaleInfoActivity target;

  private View nextView;
  private View profileHolderView;
  private View profileEditView;

  @UiThread
  public SignupMaleInfoActivity_ViewBinding(SignupMaleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", GradeImageView.class);
    // nextBtn is both a field and a click target, so it is looked up untyped and then cast.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextView = view;
    nextView.setOnClickListener(new SignupMaleNextClickListener(this, target));
    // The profile holder and the edit button have no fields; only their views are kept, so unbind
    // can clear them.
    view = Utils.findRequiredView(source, R.id.profile_holder, "method 'onClickProfileImage'");
    profileHolderView = view;
    profileHolderView.setOnClickListener(new SignupMaleProfileImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.profile_img_edit_btn, "method 'onClickProfileImage'");
    profileEditView = view;
    profileEditView.setOnClickListener(new SignupMaleProfileImageTapListener(this, target));
  }

  @Override
  public void unbind() {
    SignupMaleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeImageView = null;
    target.nextBtn = null;

    nextView.setOnClickListener(null);
    nextView = null;
    profileHolderView.setOnClickListener(null);
    profileHolderView = null;
    profileEditView.setOnClickListener(null);
    profileEditView = null;
  }
}
