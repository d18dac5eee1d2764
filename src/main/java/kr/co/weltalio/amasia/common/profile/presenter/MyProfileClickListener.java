/*
 * Handles clicks on the profile screen by comparing the clicked view with the activity's heart
 * button, profile image, voice play button, publish button and extend view, and ignores any other
 * view. The heart toggles the follow state through FollowingManager and the image opens a
 * full-screen viewer. The voice button starts or stops the greeting, and the last two views both
 * open the publish screen for the profile user.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.ui.ImageActivity;

class MyProfileClickListener implements View.OnClickListener {
    final ProfilePresenter presenter;

    MyProfileClickListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The follow state comes from FollowingManager's local list, so the heart works as a
        // toggle: an already followed user gets an unfollow request and anyone else gets a follow
        // request.
        if (view == presenter.activity.heartBtn) {
            if (FollowingManager.getInstance().isFollowing(presenter.activity.getProfileUser().getUserId()))
                presenter.unfollowUser(presenter.activity.getProfileUser());
            else
                presenter.followUser(presenter.activity.getProfileUser());
        }
        else if (view == presenter.activity.profileImageView) {
            // No viewer opens when the profile has no image or still uses the fixed default image
            // address.
            if (presenter.activity.getProfileUser().getImageUrl() == null || presenter.activity.getProfileUser().getImageUrl().equals("https://profile-images.example/default_female.png"))
                return;

            Intent intent = new Intent(presenter.activity, ImageActivity.class);
            intent.putExtra("INTENT_IMAGE_ACTIVITY_URL", presenter.activity.getProfileUser().getImageUrl());
            presenter.activity.startActivity(intent);
        }
        else if (view == presenter.activity.voicePlayBtn) {
            presenter.logDebug("play voice");

            // A null player means nothing is playing, so the click starts the greeting; if a
            // player exists, the same button stops it.
            if (presenter.player == null) {
                presenter.startVoice(presenter.activity.getProfileUser().getVoiceGreetingMessage());
            }
            else {
                presenter.stopVoice();
            }
        }
        else if (view == presenter.activity.publishImageBtn) {
            Intent intent = new Intent(presenter.activity, PublishActivity.class);
            intent.putExtra("PUB_USER", presenter.activity.getProfileUser().getUserId());
            presenter.activity.startActivity(intent);
        }
        else if (view == presenter.activity.extendView) {
            Intent intent = new Intent(presenter.activity, PublishActivity.class);
            intent.putExtra("PUB_USER", presenter.activity.getProfileUser().getUserId());
            presenter.activity.startActivity(intent);
        }
    }
}
