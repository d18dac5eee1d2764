/*
 * Handles clicks on another user's profile and checks for exactly two views. The heart button
 * toggles following after asking FollowingManager whether the profile user is already followed.
 * The profile image opens a full-screen viewer and passes the image URL as an extra.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.ui.ImageActivity;

class OtherHeartClickListener implements View.OnClickListener {
    final OtherProfilePresenter presenter;

    OtherHeartClickListener(OtherProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (view == presenter.activity.heartBtn) {
            if (FollowingManager.getInstance().isFollowing(presenter.activity.getProfileUser().getUserId()))
                presenter.unfollowUser(presenter.activity.getProfileUser());
            else
                presenter.followUser(presenter.activity.getProfileUser());
        } else if (view == presenter.activity.profileImageView) {
            // Nothing opens when the profile has no image or still shows the fixed default image
            // address.
            if (presenter.activity.getProfileUser().getImageUrl() == null || presenter.activity.getProfileUser().getImageUrl().equals("https://profile-images.example/default_male.png"))
                return;
            Intent intent = new Intent(presenter.activity, ImageActivity.class);
            intent.putExtra("INTENT_IMAGE_ACTIVITY_URL", presenter.activity.getProfileUser().getImageUrl());
            presenter.activity.startActivity(intent);
        }
    }
}
