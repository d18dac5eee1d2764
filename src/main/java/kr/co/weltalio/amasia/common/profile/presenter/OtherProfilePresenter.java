package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileFemaleToMale;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.OtherPreferenceActivity;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.Grade;

/**
 * Presenter for another user's profile. It builds an OtherChatView and wires the follow, image and
 * preference actions.
 */
public class OtherProfilePresenter extends BaseProfilePresenter {
    ProfileFemaleToMale profileView = null;
    ProfileActivity activity3;

    public OtherProfilePresenter(ProfileActivity activity) {
        super(activity);
        activity3 = activity;
    }

    /**
     * Sends the session token and both user ids. The cache changes only when the callback reports
     * success.
     */
    void followUser(UserModel userModel) {
        RetrofitService.getApiWithActivity(activity3).addFollowee(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), userModel.getUserId())
                .enqueue(new OtherFollowCallback(this, activity3));
    }

    final void unfollowUser(UserModel userModel) {
        // Unfollowing needs the following record id, not the user id. -1 means the cache holds no
        // record, and then no request is sent.
        long followingId = FollowingManager.getInstance().findIdByUserId(userModel.getUserId());
        if (followingId == -1L)
            return;

        RetrofitService.getApiWithActivity(activity3).removeFollowee(UserSession.getInstance().getToken(), followingId).enqueue(new OtherUnfollowCallback(this, activity3, userModel));
    }

    /**
     * Needs bind to have run first, since both heart icons are read from profileView.
     */
    final void updateHeartButton() {
        activity3.heartBtn.setImageDrawable((FollowingManager.getInstance().isFollowing(activity3.getProfileUser().getUserId()) ? profileView.heartOn : profileView.heartOff));
    }

    final void openPreferences() {
        Intent intent = new Intent(activity3, OtherPreferenceActivity.class);
        intent.putExtra("INTENT_USER_ID", activity3.getProfileUser().getUserId());
        activity3.startActivity(intent);
    }

    @Override
    public void bind() {
        enableViews(new OtherHeartClickListener(this), activity3.heartBtn, activity3.profileImageView);
        activity3.backBtnTextView.setText(activity3.getProfileUser().getNickname());

        // Must exist before updateHeartButton runs below, because that method takes its icons from
        // this view.
        profileView = new OtherChatView(this, activity3);

        String clientDistance = activity3.getProfileUser().getLocation();
        String clientName = activity3.getProfileUser().getNickname();
        String clientAge = activity3.getProfileUser().getAgeString(activity3);
        Country clientRegion = activity3.getProfileUser().getLocale();

        profileView.bindProfile(clientDistance, clientName, clientAge, clientRegion);

        profileView.setDistance(activity3.getProfileUser().getDistance(activity3));

        Grade grade = activity3.getProfileUser().getGrade();
        profileView.gradeImageView.setImageDrawable(grade.getIcon(activity3));
        profileView.gradeTextView.setText(grade.getLabel(activity3));
        profileView.gradeTextView.setTextColor(grade.getTextColor());
        String rankStr = activity3.getProfileUser().hasRanking() ? String.format(activity3.getString(R.string.ranking), activity3.getProfileUser().getRanking()) : activity3.getString(R.string.ranking_none);
        profileView.rankTextView.setText(rankStr);
        profileView.starTextView.setText(activity3.getProfileUser().getFormattedStar());
        profileView.pinTextView.setText(activity3.getProfileUser().getFormattedPin());

        addToContainer(profileView);

        // Sets the heart to match the cache when the profile first shows.
        updateHeartButton();

        // The whole preference section is hidden when there is no preference text.
        if (activity3.getProfileUser().getPreferenceInfo(activity3) == null) {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.GONE);
        }
        else {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.VISIBLE);
            // The "more" control shows only for more than six preferences: six hides it, seven
            // shows it.
            if (activity3.getProfileUser().getPreferences().size() <= 6)
                profileView.findViewById(R.id.profile_more).setVisibility(View.GONE);
            else
                profileView.findViewById(R.id.profile_more).setVisibility(View.VISIBLE);

            // The listener is attached even while the control is hidden.
            profileView.findViewById(R.id.profile_more).setOnClickListener(new PreferenceMoreClickListener(this));

            ((TextView) profileView.findViewById(R.id.profile_pref_textview)).setText(activity3.getProfileUser().getPreferenceInfo(activity3));
        }
    }

    /**
     * Rebinds only the basic fields, distance and heart. Grade, rank, star, pin and preferences
     * keep the values set in bind.
     */
    @Override
    public void refresh() {
        if (profileView != null) {
            String clientDistance = activity3.getProfileUser().getLocation();
            String clientName = activity3.getProfileUser().getNickname();
            String clientAge = activity3.getProfileUser().getAgeString(activity3);
            Country clientRegion = activity3.getProfileUser().getLocale();

            profileView.bindProfile(clientDistance, clientName, clientAge, clientRegion);

            profileView.setDistance(activity3.getProfileUser().getDistance(activity3));
            updateHeartButton();
        } else {
            bind();
        }
    }
}
