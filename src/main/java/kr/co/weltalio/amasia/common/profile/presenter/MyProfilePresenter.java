/*
 * Presents the signed-in user's own profile. bind shows the edit buttons, sets the screen title
 * and builds the profile view. It fills that view from two sources: the activity's profile user
 * for location, name, age and region, and the session user for pins, stars and grade. refresh
 * rewrites only some of these fields on the existing view, and runs a full bind when no view
 * exists yet.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMyMale;
import kr.co.weltalio.amasia.util.Country;

public class MyProfilePresenter extends BaseProfilePresenter {
    ProfileMyMale profileView = null;
    ProfileActivity activity;
    ProfileImageChangeDialog imageChangeDialog;

    public MyProfilePresenter(ProfileActivity activity) {
        super(activity);
        this.activity = activity;

        // The image change dialog is created once per presenter, in the constructor rather than in
        // bind, and its listener receives both this presenter and the activity.
        imageChangeDialog = new ProfileImageChangeDialog(activity, new ImageChangeListener(this, activity));
    }

    @Override
    public void bind() {
        enableViews(new ProfileEditClickListener(this), activity.profileImgEditBtn, activity.bgEditBtn, activity.descEditBtn, activity.profileImageView);
        activity.backBtnTextView.setText(activity.getString(R.string.profile_my_title));

        profileView = new MyProfileView(this, activity);

        String clientDistance = activity.getProfileUser().getLocation();
        String clientName = activity.getProfileUser().getNickname();
        String clientAge = activity.getProfileUser().getAgeString(activity);
        Country clientRegion = activity.getProfileUser().getLocale();
        // The pin label adds " P" to the session user's formatted count, so a formatted value of
        // "1,200" appears as "1,200 P".
        profileView.pinValueView.setText(UserSession.getInstance().user.getFormattedPin() + " P");
        profileView.starValueView.setText(UserSession.getInstance().user.getFormattedStar());
        profileView.gradeImageView.setImageDrawable(UserSession.getInstance().user.getGrade().getIcon(activity));
        profileView.gradeTextView.setText(UserSession.getInstance().user.getGrade().getLabel(activity));
        profileView.gradeTextView.setTextColor(UserSession.getInstance().user.getGrade().getTextColor());
        // A user without a ranking gets the fixed no-ranking string; otherwise the ranking number
        // is inserted into the ranking format string.
        String rankStr = activity.getProfileUser().hasRanking() ? String.format(activity.getString(R.string.ranking), activity.getProfileUser().getRanking()) : activity.getString(R.string.ranking_none);
        profileView.rankTextView.setText(rankStr);

        profileView.bindProfile(clientDistance, clientName, clientAge, clientRegion);
        addToContainer(profileView);
    }

    @Override
    public void refresh() {
        // Grade and rank are set only in bind, so refresh leaves them unchanged. Only the pin and
        // star labels and the four profile fields are read again here.
        if (profileView != null) {
            String clientDistance = activity.getProfileUser().getLocation();
            String clientName = activity.getProfileUser().getNickname();
            String clientAge = activity.getProfileUser().getAgeString(activity);
            Country clientRegion = activity.getProfileUser().getLocale();
            profileView.pinValueView.setText(UserSession.getInstance().user.getFormattedPin() + " P");
            profileView.starValueView.setText(UserSession.getInstance().user.getFormattedStar());
            profileView.bindProfile(clientDistance, clientName, clientAge, clientRegion);
        }
        else {
            // With no view yet, refresh runs the full bind, which also creates the view and
            // attaches it.
            bind();
        }
    }
}
