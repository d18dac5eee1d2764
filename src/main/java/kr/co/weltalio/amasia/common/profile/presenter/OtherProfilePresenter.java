/*
 * Presents another user's profile. bind enables the heart and image clicks, builds an
 * OtherChatView, fills it from the activity's profile user and attaches it, then sets the heart
 * image and the preference section. Follow and unfollow are sent as Retrofit calls with the
 * session token. Their callbacks update FollowingManager and then call updateHeartButton, which
 * reads that list. refresh only updates location, name, age, region, distance and the heart, and
 * runs bind instead when no view exists yet.
 */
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

public class OtherProfilePresenter extends BaseProfilePresenter {
    /**
     * Null until bind runs. updateHeartButton reads this view's heart drawables, so it cannot run
     * before bind.
     */
    ProfileFemaleToMale profileView = null;
    ProfileActivity activity;

    public OtherProfilePresenter(ProfileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    void followUser(UserModel userModel) {
        // The request names the session user as the follower and the profile user as the followee;
        // OtherFollowCallback handles the reply.
        RetrofitService.getApiWithActivity(activity).addFollowee(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), userModel.getUserId())
                .enqueue(new OtherFollowCallback(this, activity));
    }

    final void unfollowUser(UserModel userModel) {
        // Unfollowing needs the id of the following record, not the user id. A result of -1 means
        // there is no local record, and then no request is sent.
        long followingId = FollowingManager.getInstance().findIdByUserId(userModel.getUserId());
        if (followingId == -1L)
            return;

        RetrofitService.getApiWithActivity(activity).removeFollowee(UserSession.getInstance().getToken(), followingId).enqueue(new OtherUnfollowCallback(this, activity, userModel));
    }

    final void updateHeartButton() {
        // The image always reflects FollowingManager's current list, so callers must update that
        // list before calling this.
        activity.heartBtn.setImageDrawable((FollowingManager.getInstance().isFollowing(activity.getProfileUser().getUserId()) ? profileView.heartOn : profileView.heartOff));
    }

    final void openPreferences() {
        Intent intent = new Intent(activity, OtherPreferenceActivity.class);
        intent.putExtra("INTENT_USER_ID", activity.getProfileUser().getUserId());
        activity.startActivity(intent);
    }

    @Override
    public void bind() {
        enableViews(new OtherHeartClickListener(this), activity.heartBtn, activity.profileImageView);
        activity.backBtnTextView.setText(activity.getProfileUser().getNickname());

        profileView = new OtherChatView(this, activity);

        String clientDistance = activity.getProfileUser().getLocation();
        String clientName = activity.getProfileUser().getNickname();
        String clientAge = activity.getProfileUser().getAgeString(activity);
        Country clientRegion = activity.getProfileUser().getLocale();

        profileView.bindProfile(clientDistance, clientName, clientAge, clientRegion);

        profileView.setDistance(activity.getProfileUser().getDistance(activity));

        Grade grade = activity.getProfileUser().getGrade();
        profileView.gradeImageView.setImageDrawable(grade.getIcon(activity));
        profileView.gradeTextView.setText(grade.getLabel(activity));
        profileView.gradeTextView.setTextColor(grade.getTextColor());
        String rankStr = activity.getProfileUser().hasRanking() ? String.format(activity.getString(R.string.ranking), activity.getProfileUser().getRanking()) : activity.getString(R.string.ranking_none);
        profileView.rankTextView.setText(rankStr);
        profileView.starTextView.setText(activity.getProfileUser().getFormattedStar());
        profileView.pinTextView.setText(activity.getProfileUser().getFormattedPin());

        addToContainer(profileView);

        // The heart is set only after profileView exists, because updateHeartButton reads that
        // view's heartOn and heartOff drawables.
        updateHeartButton();

        // A null preference summary hides the whole preference section; otherwise the section is
        // shown and filled with the summary text.
        if (activity.getProfileUser().getPreferenceInfo(activity) == null) {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.GONE);
        }
        else {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.VISIBLE);
            // The more link appears only when there are more than six preferences: with exactly
            // six it stays hidden, with seven it is shown.
            if (activity.getProfileUser().getPreferences().size() <= 6)
                profileView.findViewById(R.id.profile_more).setVisibility(View.GONE);
            else
                profileView.findViewById(R.id.profile_more).setVisibility(View.VISIBLE);

            // The listener is attached whether or not the link is visible.
            profileView.findViewById(R.id.profile_more).setOnClickListener(new PreferenceMoreClickListener(this));

            ((TextView) profileView.findViewById(R.id.profile_pref_textview)).setText(activity.getProfileUser().getPreferenceInfo(activity));
        }
    }

    @Override
    public void refresh() {
        // Grade, rank, star, pin and the preference section are set only in bind, so refresh
        // leaves them unchanged.
        if (profileView != null) {
            String clientDistance = activity.getProfileUser().getLocation();
            String clientName = activity.getProfileUser().getNickname();
            String clientAge = activity.getProfileUser().getAgeString(activity);
            Country clientRegion = activity.getProfileUser().getLocale();

            profileView.bindProfile(clientDistance, clientName, clientAge, clientRegion);

            profileView.setDistance(activity.getProfileUser().getDistance(activity));
            updateHeartButton();
        } else {
            bind();
        }
    }
}
