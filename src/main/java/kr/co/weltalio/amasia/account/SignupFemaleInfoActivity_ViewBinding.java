/*
 * Binds SignupFemaleInfoActivity's views and click handlers in the form generated by ButterKnife.
 * The constructor stores each required view in the activity or in this binding and attaches one
 * listener per clickable view, built with this binding and the activity. unbind clears the
 * activity fields, detaches the listeners and may run only once.
 */
package kr.co.weltalio.amasia.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class SignupFemaleInfoActivity_ViewBinding implements Unbinder {
  private SignupFemaleInfoActivity target;

  private View playView;

  private View voiceDeleteView;

  private View nextButtonView;

  private View profileHolderView;

  private View profileEditView;

  private View recordView;

  /**
   * A missing id or wrong view type fails immediately. The quoted text names the field or method
   * for the error message.
   */
  @UiThread
  public SignupFemaleInfoActivity_ViewBinding(SignupFemaleInfoActivity target, View source) {
    this.target = target;

    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", GradeImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.micView = Utils.findRequiredView(source, R.id.voice_mic_view, "field 'micView'");
    target.plusView = Utils.findRequiredView(source, R.id.voice_plus_view, "field 'plusView'");
    // The play and delete views are stored twice: in the activity for visibility changes and here
    // so unbind can detach their listeners.
    View view = Utils.findRequiredView(source, R.id.voice_play_view, "field 'playView' and method 'onClickPlayBtn'");
    target.playView = view;
    playView = view;
    view.setOnClickListener(new PlayButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.voice_delete_view, "field 'voiceDeleteView' and method 'deleteVoice'");
    target.voiceDeleteView = view;
    voiceDeleteView = view;
    view.setOnClickListener(new DeleteVoiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new NextButtonClickListener(this, target));
    // The profile holder and its edit button both lead to onClickProfileImage, through separate
    // listener classes.
    view = Utils.findRequiredView(source, R.id.profile_holder, "method 'onClickProfileImage'");
    profileHolderView = view;
    view.setOnClickListener(new ProfileImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.profile_img_edit_btn, "method 'onClickProfileImage'");
    profileEditView = view;
    view.setOnClickListener(new ProfileImageButtonClickListener(this, target));
    // The record view has no activity field and is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.record_view, "method 'onClickRecordBtn'");
    recordView = view;
    view.setOnClickListener(new RecordButtonClickListener(this, target));
  }

  /**
   * Nulling the target first makes a repeated unbind throw instead of touching cleared views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignupFemaleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeImageView = null;
    target.fragmentContainer = null;
    target.micView = null;
    target.plusView = null;
    target.playView = null;
    target.voiceDeleteView = null;
    target.nextBtn = null;

    playView.setOnClickListener(null);
    playView = null;
    voiceDeleteView.setOnClickListener(null);
    voiceDeleteView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    profileHolderView.setOnClickListener(null);
    profileHolderView = null;
    profileEditView.setOnClickListener(null);
    profileEditView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
