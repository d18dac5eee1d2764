package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.ui.ImageActivity;

/**
 * One listener for the heart, profile image, voice button, publish button and extended view, told
 * apart by view identity.
 */
class MyProfileClickListener implements View.OnClickListener {
    final ProfilePresenter presenter;

    MyProfileClickListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (view == presenter.activity4.heartBtn) {
            if (FollowingManager.getInstance().isFollowing(presenter.activity4.getUser().getUserId()))
                presenter.unfollowUser(presenter.activity4.getUser());
            else
                presenter.followUser(presenter.activity4.getUser());
        }
        else if (view == presenter.activity4.profileImageView) {
            // There is no full-size viewer for a null image URL or for this fixed default image
            // URL.
            if (presenter.activity4.getUser().getImageUrl() == null || presenter.activity4.getUser().getImageUrl().equals("https://profile-images.example/default_female.png"))
                return;

            Intent intent = new Intent(presenter.activity4, ImageActivity.class);
            intent.putExtra("INTENT_IMAGE_ACTIVITY_URL", presenter.activity4.getUser().getImageUrl());
            presenter.activity4.startActivity(intent);
        }
        else if (view == presenter.activity4.voicePlayBtn) {
            presenter.logDebug("play voice");

            // A null player starts the greeting and a non-null player stops it, so the button
            // toggles with the player's state.
            if (presenter.player == null) {
                presenter.startVoice(presenter.activity4.getUser().getVoiceGreetingMessage());
            }
            else {
                presenter.stopVoice();
            }
        }
        else if (view == presenter.activity4.publishImageBtn) {
            // The publish button and the extended view open the same publish screen for the
            // profile's user.
            Intent intent = new Intent(presenter.activity4, PublishActivity.class);
            intent.putExtra("PUB_USER", presenter.activity4.getUser().getUserId());
            presenter.activity4.startActivity(intent);
        }
        else if (view == presenter.activity4.extendView) {
            Intent intent = new Intent(presenter.activity4, PublishActivity.class);
            intent.putExtra("PUB_USER", presenter.activity4.getUser().getUserId());
            presenter.activity4.startActivity(intent);
        }
    }
}
