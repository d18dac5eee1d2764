/*
 * Fills and refreshes the owner's profile screen. bind wires one click listener to the four edit
 * views, sets the title and builds a MyFemaleView. Nickname, location, age and locale come from
 * the activity's profile user, and grade, pin balances and alert badges come from the session
 * user. refresh rebinds those fields on the existing view, or runs bind when no view exists yet.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMyFemale;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.Grade;

public class FemaleOwnerPresenter extends BaseProfilePresenter {

  /**
   * Typed as ProfileActivity so the listener and the view can reach its edit buttons directly; it
   * is set once in the constructor.
   */
  ProfileActivity activity = null;
  /**
   * Null until bind runs; refresh checks it to choose between updating fields and a full bind.
   */
  ProfileMyFemale profileView = null;

  /**
   * Built once and shared by the edit-button click and the default-photo tap.
   */
  ProfileImageChangeDialog imageChangeDialog;

  public FemaleOwnerPresenter(ProfileActivity activity) {
    super(activity);
    this.activity = activity;
    this.imageChangeDialog = new ProfileImageChangeDialog(activity,
        new ProfileImageSourceHandler(this, activity));
  }

  @Override
  public void bind() {
    FemaleOwnerClickListener clickListener = new FemaleOwnerClickListener(this);
    enableViews(clickListener,
        activity.profileImgEditBtn,
        activity.bgEditBtn,
        activity.descEditBtn,
        activity.profileImageView);

    activity.backBtnTextView.setText(activity.getString(R.string.profile_my_title));

    // Profile fields below come from activity.getProfileUser(), while grade, pins and alerts come from
    // the session user.
    profileView = new MyFemaleView(this, activity);

    String location = activity.getProfileUser().getLocation();
    String nick = activity.getProfileUser().getNickname();
    String age = activity.getProfileUser().getAgeString(activity);
    Country native_lang = activity.getProfileUser().getLocale();

    // A publisher profile always shows the publisher grade; otherwise the grade comes from the
    // session user rather than the profile user.
    if(activity.getProfileUser().isPublisher()){
      profileView.gradeImageView.setImageDrawable(Grade.GRADE_PUBLISHER.getIcon(activity));
      profileView.gradeTextView.setText(Grade.GRADE_PUBLISHER.getLabel(activity));
      profileView.gradeTextView.setTextColor(Grade.GRADE_PUBLISHER.getColor());
    }else {
      profileView.gradeImageView.setImageDrawable(UserSession.getInstance().user.getGrade().getIcon(activity));
      profileView.gradeTextView.setText(UserSession.getInstance().user.getGrade().getLabel(activity));
      profileView.gradeTextView.setTextColor(UserSession.getInstance().user.getGrade().getColor());
    }

    // The two balances differ in format: the main balance uses the formatted value followed by "
    // P" with a space, and the chat pin uses the raw value followed by "P".
    profileView.pinValueView.setText(UserSession.getInstance().user.getFormattedPin()+" P");
    profileView.chatPinTextView.setText(UserSession.getInstance().user.getChatPin()+"P");

    // The first-message badge is visible only while the session user has no greeting message.
    if(UserSession.getInstance().user.getGreetingMessage() == null){
      profileView.firstAlertImageView.setVisibility(View.VISIBLE);
    }else{
      profileView.firstAlertImageView.setVisibility(View.GONE);
    }

    // The album badge works the other way: it is visible only when the session user has no album.
    if(UserSession.getInstance().user.hasAlbum()) {
      profileView.albumAlertImageView.setVisibility(View.GONE);
    } else {
      profileView.albumAlertImageView.setVisibility(View.VISIBLE);
    }
    profileView.bindProfile(location,nick,age,native_lang);
    addToContainer(profileView);
  }

  @Override
  public void refresh() {
    // Unlike bind, this path leaves the grade, the title and the click wiring as they are, and
    // updates only profile fields, pins and badges.
    if(profileView != null) {
      String location = activity.getProfileUser().getLocation();
      String nick = activity.getProfileUser().getNickname();
      String age = activity.getProfileUser().getAgeString(activity);
      Country native_lang = activity.getProfileUser().getLocale();
      profileView.bindProfile(location, nick, age, native_lang);
      profileView.pinValueView.setText(UserSession.getInstance().user.getFormattedPin()+" P");
      profileView.chatPinTextView.setText(UserSession.getInstance().user.getChatPin()+"P");

      if(UserSession.getInstance().user.getGreetingMessage() == null){
        profileView.firstAlertImageView.setVisibility(View.VISIBLE);
      }else{
        profileView.firstAlertImageView.setVisibility(View.GONE);
      }

      if(UserSession.getInstance().user.hasAlbum()) {
        profileView.albumAlertImageView.setVisibility(View.GONE);
      } else {
        profileView.albumAlertImageView.setVisibility(View.VISIBLE);
      }

    } else {
      // With no view yet, bind does the full setup, including creating the view and adding it to
      // the container.
      bind();
    }
  }
}
