/*
 * Starts the presenter's player once preparation finishes, so playback does not begin earlier. It
 * starts the player stored on the presenter, not the one passed in as the argument.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.media.MediaPlayer;

class VoicePreparedListener implements MediaPlayer.OnPreparedListener {
    final ProfilePresenter presenter;

    VoicePreparedListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        presenter.player.start();
    }
}
