package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.ui.ImageActivity;

/**
 * One listener for both the heart button and the profile image, told apart by view identity.
 */
class OtherHeartClickListener implements View.OnClickListener {
    final OtherProfilePresenter presenter;

    OtherHeartClickListener(OtherProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (view == presenter.activity3.heartBtn) {
            // Follow state comes from the FollowingManager cache, so the click toggles against
            // what that cache holds.
            if (FollowingManager.getInstance().isFollowing(presenter.activity3.getProfileUser().getUserId()))
                presenter.unfollowUser(presenter.activity3.getProfileUser());
            else
                presenter.followUser(presenter.activity3.getProfileUser());
        } else if (view == presenter.activity3.profileImageView) {
            // There is no full-size viewer for a null image URL or for this fixed default image
            // URL.
            if (presenter.activity3.getProfileUser().getImageUrl() == null || presenter.activity3.getProfileUser().getImageUrl().equals("https://profile-images.example/default_male.png"))
                return;
            Intent intent = new Intent(presenter.activity3, ImageActivity.class);
            intent.putExtra("INTENT_IMAGE_ACTIVITY_URL", presenter.activity3.getProfileUser().getImageUrl());
            presenter.activity3.startActivity(intent);
        }
    }
}
