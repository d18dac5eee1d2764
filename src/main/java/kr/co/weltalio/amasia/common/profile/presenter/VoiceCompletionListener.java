/*
 * Ends greeting playback when the MediaPlayer finishes by calling the presenter's stopVoice, which
 * releases the player and resets the play button.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final ProfilePresenter presenter;

    VoiceCompletionListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        presenter.stopVoice();
    }
}
